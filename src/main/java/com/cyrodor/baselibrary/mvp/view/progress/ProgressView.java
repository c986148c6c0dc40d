/*
 * Hub of the progress section. setupViews wires three animated buttons to the achievements,
 * learned-words and mistakes screens, then titles the header with a version suffix.
 * progressRefresher, when set, is refreshed on a data refresh and on restart when shouldRefresh
 * allows it. reloadData launches a background task only when the base reload succeeds.
 * applyThemeColors paints both system bars in the level colour. onStatusStateChanged picks the
 * status bar colour and switches to light status bars when that colour's luminance is above 0.5.
 */
package com.cyrodor.baselibrary.mvp.view.progress;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrodor.baselibrary.mvp.view.gamification.GamificationView;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import unnamed.ActivityTask;
import unnamed.AppUtils;
import unnamed.AtomicFlag;
import unnamed.BarsController;
import unnamed.ColorUtil;
import unnamed.Coroutines;
import unnamed.GameActivity;
import unnamed.LegacyBarsController;
import unnamed.ModernBarsController;
import unnamed.ProgressRefresher;
import unnamed.ProgressTutorial;
import unnamed.PurchaseManager;
import unnamed.Tutorial;

public final class ProgressView extends GameActivity {
    public ViewPager viewPager;
    /**
     * May be null; every use checks for it first, so a refresh is simply skipped while it is
     * unset.
     */
    public ProgressRefresher progressRefresher;
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onDataChanged(boolean refresh, boolean force)
    {
        if (refresh)
        {
            ProgressRefresher progressRefresher = this.progressRefresher;
            if (progressRefresher != null)
            {
                progressRefresher.refresh();
            }
        }

        super.onDataChanged(refresh, false);
    }

    @Override
    public final void hideLoading()
    {
        // A layout without the spinner is ignored; a visible spinner is set to GONE.
        ProgressBar loadingLayout = this.findViewById(R.id.loading_layout);
        if (loadingLayout != null)
        {
            // The spinner is hidden only while it is shown. A layout without the spinner is ignored.
            if (loadingLayout.getVisibility() == View.VISIBLE)
            {
                ProgressBar loadingLayout1 = this.findViewById(R.id.loading_layout);
                if (loadingLayout1 != null)
                {
                    loadingLayout1.setVisibility(View.GONE);
                }

            }
        }
    }

    @Override
    public final void applyInsets()
    {
        super.applyInsets();
        View vignetting = this.findViewById(R.id.vignetting);
        // The getClass() calls make a missing vignetting or root view fail here, before any inset
        // is applied.
        vignetting.getClass();
        View rootView = this.findViewById(R.id.root);
        rootView.getClass();

        AppUtils.applyTopInset(vignetting, rootView);
        // rootView is reused for the view pager, which gets its own inset handling.
        rootView = this.findViewById(R.id.view_pager);
        rootView.getClass();
        AppUtils.applyPagerInsets(rootView);
    }

    @Override
    public final boolean reloadData()
    {
        boolean ret = super.reloadData();
        // The task is launched only when the base reload returns true; the result is returned
        // unchanged either way.
        if (ret)
        {
            ActivityTask progressJob = new ActivityTask(this, null, 19);
            Coroutines.launch(scope, null, null, progressJob, 3);
        }
        return ret;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        premiumState = PurchaseManager.loadPremiumState(this);
        // The tutorial is configured before setContentView and the base onCreate, the same order
        // the word-list screens use.
        Tutorial target = new ProgressTutorial(this);
        target.enabled = true;
        target.name = ProgressTutorial.class.getSimpleName();
        target.key = "TUTORIAL_PROGRESO";
        tutorial = target;
        setupTutorial();
        setContentView(R.layout.activity_list_progress);
        super.onCreate(savedInstanceState);
        screenName = "ProgressView";
    }

    @Override
    public final void setupViews()
    {

        super.setupViews();

        // custom_button_param_3 opens achievements, param_1 learned words and param_2 mistakes.
        LottieAnimationView achievements = this.findViewById(R.id.custom_button_param_3);
        this.setupMenuButton(achievements, "animations/buttons/btn_achievements.json", GamificationView.class);

        LottieAnimationView hskProgress = this.findViewById(R.id.custom_button_param_1);

        this.setupMenuButton(hskProgress, "animations/buttons/btn_learned.json", MasteryOfWordsView.class);

        LottieAnimationView mistakes = this.findViewById(R.id.custom_button_param_2);

        this.setupMenuButton(mistakes, "animations/buttons/btn_mistakes.json", MistakesView.class);

        String abilities = this.getString(R.string.heading_progress);

        String ver = "";

        switch (Hsk6Application.hskLevel)
        {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                ver = Hsk6Application.isHsk30 ? " (3.0)" : " (2.0)";
        }

        setHeader(abilities + ver, R.drawable.ic_menu_progress);
        // Button state is updated after the header is set, and onViewsReady runs last.
        updateButtons();
        onViewsReady();
    }

    @Override
    public final void onRestart()
    {
        super.onRestart();


        // On restart, progress is refreshed only when shouldRefresh is true and a refresher
        // exists.
        if (this.shouldRefresh())
        {
            ProgressRefresher progressRefresher = this.progressRefresher;
            if (progressRefresher != null)
            {
                progressRefresher.refresh();
            }

        }
    }

    @Override
    public final void applyThemeColors()
    {
        int backgroundColor = 0;
        switch (Hsk6Application.hskLevel)
        {
            case 2:
                backgroundColor = getColor(R.color.background_page_color_dark);
                break;
            case 4:
                backgroundColor = getColor(R.color.background_page_color_blue);
                break;
            case 6:
                backgroundColor = getColor(R.color.background_page_color_red);
                break;
            default:
                backgroundColor = getColor(R.color.background_page_color);
        }

        // Unlike the lesson player, which uses a black navigation bar, both bars get the same
        // level colour here.
        AppUtils.setSystemBarColors(this, backgroundColor, backgroundColor);
    }

    @Override
    public final void onStatusStateChanged(boolean enabled)
    {
        int statusBarColor;
        // Enabled selects the dark status bar colour; otherwise the level colour is used, with the
        // default page colour for any level other than 2, 4 or 6.
        if (enabled)
        {
            statusBarColor = this.getColor(R.color.statusBarColor_dark);
        } else {
            int theme = Hsk6Application.hskLevel;
            switch (theme)
            {
                case 2:
                    statusBarColor = getColor(R.color.background_page_color_dark);
                    break;
                case 4:
                    statusBarColor = getColor(R.color.background_page_color_blue);
                    break;
                case 6:
                    statusBarColor = getColor(R.color.background_page_color_red);
                    break;
                default:
                    statusBarColor = getColor(R.color.background_page_color);
            }
        }

        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();


        AtomicFlag atomicFlag = new AtomicFlag(decorView);

        BarsController controller;
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 35) {
            controller = new ModernBarsController(window, atomicFlag, 1);
        } else if (sdkVersion >= 30) {
            controller = new LegacyBarsController(window, atomicFlag, 1);
        } else {
            controller = new LegacyBarsController(window, atomicFlag, 0);
        }

        // A status colour whose luminance is above 0.5 requests light status bars. For example, a
        // luminance of 0.8 gives true and 0.2 gives false.
        controller.setLightStatusBars(ColorUtil.luminance(statusBarColor) > 0.5);

    }

}
