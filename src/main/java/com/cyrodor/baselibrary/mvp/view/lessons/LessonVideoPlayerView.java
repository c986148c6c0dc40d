/*
 * Plays one lesson video in an embedded YouTube player. onCreate inflates the layout, checks each
 * required child view in turn, and stores them in binding. It then extracts a video id from the
 * "url" extra and either finishes the screen or starts the player, while setupViews builds the
 * header from the "title" and "id" extras. The isFullscreen flag drives both behaviours that
 * follow: back handling runs fullscreenListener instead of leaving, and updateBarColors picks the
 * system bar colours from it. applySystemBarsStyle recolours the bars and then hides or shows them
 * through a controller chosen by SDK level.
 */
package com.cyrodor.baselibrary.mvp.view.lessons;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import unnamed.Action;
import unnamed.AppUtils;
import unnamed.AtomicFlag;
import unnamed.BarsController;
import unnamed.DataStoreLog;
import unnamed.GameActivity;
import unnamed.LayoutBinding;
import unnamed.LegacyBarsController;
import unnamed.ModernBarsController;
import unnamed.ObjectsUtil;
import unnamed.PlayerFullscreenListener;
import unnamed.ResourceUtils;
import unnamed.UrlUtils;
import unnamed.VideoLoadListener;
import unnamed.ViewFinder;
import unnamed.VignettingBinding;

public final class LessonVideoPlayerView extends GameActivity
{
    /**
     * Assigned once in onCreate, after every required view has been found. applyInsets and the
     * player setup both read it and report "binding" as uninitialized while it is null.
     */
    public LayoutBinding binding;
    /**
     * Run by onBackAction to leave full screen. While it is null, pressing back in full screen
     * does nothing at all.
     */
    public Action fullscreenListener;
    public boolean isFullscreen;

    @Override
    public final void onBackAction()
    {
        // In full screen, back never reaches super, so the activity stays open and only the
        // listener runs.
        if (isFullscreen)
        {
            Action exitAction = fullscreenListener;
            if (exitAction != null)
            {
                exitAction.run();
            }
        } else {
            super.onBackAction();
        }
    }

    @Override
    public final String getUsageTimeKey()
    {
        return "TIME_PLAYED_APP_USAGE";
    }

    @Override
    public final void applyInsets()
    {
        super.applyInsets();
        // The getClass() calls make a missing view fail here with a NullPointerException, before
        // any inset is applied.
        View view = findViewById(R.id.vignetting);
        view.getClass();
        View view2 = findViewById(R.id.root);
        view2.getClass();
        // Applies the top inset to the vignetting overlay, measured against the root view.
        AppUtils.applyTopInset(view, view2);
        LayoutBinding binding1 = binding;
        if (binding1 != null)
        {
            // fourthView is cast to the player and secondView to a FrameLayout; both must match
            // the order used by the LayoutBinding constructor in onCreate.
            AppUtils.applyPlayerInsets((YouTubePlayerView) binding1.fourthView);
            LayoutBinding binding2 = binding;
            if (binding2 != null)
            {
                AppUtils.applyBottomInset((FrameLayout) binding2.secondView);
                return;
            }
            ObjectsUtil.throwUninitialized("binding");
            throw null;
        }
        ObjectsUtil.throwUninitialized("binding");
        throw null;
    }

    /**
     * Status bar: opaque black when full screen and not tinted.
     * Otherwise it uses the page colour for the HSK level: 2 is dark, 4 blue, 6 red, and any other
     * level the default. Navigation bar: white on a light theme, the level colour when
     * tinted, otherwise black.
     */
    public final void updateBarColors()
    {
        boolean tinted = isBarTinted();
        int theme = Hsk6Application.hskLevel;
        int color = Color.BLACK;
        // theme is reused to hold a colour, not a level. For example, at level 4 outside full
        // screen the status bar is blue. In full screen it is black unless tinted, in which case
        // it stays blue.
        if (!tinted && isFullscreen)
        {
            theme = Color.BLACK;
        }
        else if (theme != 2)
        {
            if (theme != 4)
            {
                if (theme != 6)
                {
                    theme = getColor(R.color.background_page_color);
                } else {
                    theme = getColor(R.color.background_page_color_red);
                }
            } else {
                theme = getColor(R.color.background_page_color_blue);
            }
        } else {
            theme = getColor(R.color.background_page_color_dark);
        }
        // The light-theme check comes first, so a light theme gives a white navigation bar even
        // when tinted. Untinted on a dark theme, the bar keeps its black default.
        if (isLightTheme())
        {
            color = Color.WHITE;
        }
        else if (tinted)
        {
            int level = Hsk6Application.hskLevel;
            if (level != 2)
            {
                if (level != 4)
                {
                    if (level != 6)
                    {
                        color = getColor(R.color.background_page_color);
                    } else {
                        color = getColor(R.color.background_page_color_red);
                    }
                } else {
                    color = getColor(R.color.background_page_color_blue);
                }
            } else {
                color = getColor(R.color.background_page_color_dark);
            }
        }
        AppUtils.setStatusBarColor(this, theme);
        AppUtils.setNavigationBarColor(this, color);
    }

    @Override
    public final void applyThemeColors()
    {
        // Uses the same level-to-colour mapping as updateBarColors, but the navigation bar is
        // always black. For example, level 3 falls to the default page colour.
        int theme = Hsk6Application.hskLevel;
        if (theme != 2)
        {
            if (theme != 4)
            {
                if (theme != 6)
                {
                    theme = getColor(R.color.background_page_color);
                } else {
                    theme = getColor(R.color.background_page_color_red);
                }
            } else {
                theme = getColor(R.color.background_page_color_blue);
            }
        } else {
            theme = getColor(R.color.background_page_color_dark);
        }
        AppUtils.setSystemBarColors(this, theme, Color.BLACK);
    }

    @Override
    public final void onStatusStateChanged(boolean enabled)
    {
        // Both bar callbacks ignore the enabled argument and recompute everything from the tint
        // and isFullscreen.
        updateBarColors();
    }

    @Override
    public final void onNavigationStateChanged(boolean enabled)
    {
        updateBarColors();
    }

    @Override
    public final void setupViews()
    {
        super.setupViews();
        String title = getIntent().getStringExtra("title");
        if (title == null)
        {
            // A missing "title" extra falls back to the course heading.
            title = getString(R.string.heading_course);
        }

        // The id defaults to -1, and only a positive id triggers a lookup. For example, id 12
        // searches for a drawable named "course_12", and 0 means nothing was found.
        int courseId = getIntent().getIntExtra("id", -1);
        int imageId;
        if (courseId > 0)
        {
            Resources resources = getResources();
            String packageName = getPackageName();
            imageId = ResourceUtils.getDrawableId(resources, packageName, "course_" + courseId);
        } else {
            imageId = 0;
        }

        // When a course image exists, the header gets no icon and the image loads into
        // headerImage; otherwise the header shows the lessons icon.
        if (imageId > 0)
        {
            setHeader(title, null);
            loadHeaderImage(imageId, headerImage);
        } else {
            setHeader(title, R.drawable.ic_lessons);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // screenName is set before the base onCreate runs.
        screenName = "LessonVideoPlayerView";
        boolean attachToParent = false;
        View inflate = getLayoutInflater().inflate(R.layout.activity_lesson_video_player_view, null, attachToParent);
        RelativeLayout rootLayout = (RelativeLayout) inflate;
        // missingId always holds the id currently being looked up, so the final exception names
        // the first view that was not found.
        int missingId = R.id.content_layout;
        FrameLayout contentLayout = (FrameLayout) ViewFinder.findChildById(inflate, missingId);
        if (contentLayout != null)
        {
            missingId = R.id.fragment_container;
            FrameLayout fragmentContainerView = (FrameLayout) ViewFinder.findChildById(inflate, missingId);
            if (fragmentContainerView != null)
            {
                missingId = R.id.loading_layout;
                ProgressBar loadingLayout = (ProgressBar) ViewFinder.findChildById(inflate, missingId);
                if (loadingLayout != null)
                {
                    missingId = R.id.vignetting;

                    View vignetting = ViewFinder.findChildById(inflate, missingId);
                    if (vignetting != null)
                    {
                        // The vignetting view is only checked and bound; it is not part of
                        // LayoutBinding.
                        VignettingBinding.bind(vignetting);
                        missingId = R.id.youtube_player_view;
                        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) ViewFinder.findChildById(inflate, missingId);
                        if (youTubePlayerView != null)
                        {
                            LayoutBinding newBinding = new LayoutBinding(rootLayout, contentLayout, loadingLayout, youTubePlayerView, 4);
                            binding = newBinding;

                            // Apply view
                            setContentView(rootLayout);
                            // The layout is already in place when the base onCreate runs.
                            super.onCreate(savedInstanceState);

                            // Recover video
                            String intentUrl = getIntent().getStringExtra("url");
                            // A null or empty video id closes the screen before the player is
                            // touched.
                            String url = UrlUtils.extractVideoId(intentUrl);
                            if (url == null || url.length() == 0)
                            {
                                this.finish();
                                return;
                            }

                            // Init lesson player
                            LayoutBinding currentBinding = binding;
                            if (currentBinding != null)
                            {
                                YouTubePlayerView youtubePlayerView = (YouTubePlayerView) currentBinding.fourthView;
                                // Registering the player as a lifecycle observer lets it follow
                                // this activity's lifecycle.
                                getLifecycle().addObserver(youtubePlayerView);
                                PlayerFullscreenListener fullScreenListener = new PlayerFullscreenListener(this, 0);
                                youtubePlayerView.addFullscreenListener(fullScreenListener);

                                IFramePlayerOptions.Builder playerOptions = new IFramePlayerOptions.Builder();
                                // These are YouTube IFrame parameters: player controls shown,
                                // fullscreen button enabled, related videos limited (rel 0).
                                playerOptions.controls(1);
                                playerOptions.fullscreen(1);
                                playerOptions.rel(0);

                                IFramePlayerOptions playerParams = playerOptions.build();
                                VideoLoadListener videoLoadListener = new VideoLoadListener(this, url);
                                // Manual initialize is only valid when automatic initialization is
                                // off. Otherwise the code just logs an error, and no video is
                                // loaded here.
                                if (!youtubePlayerView.getEnableAutomaticInitialization())
                                {
                                    youtubePlayerView.initialize(videoLoadListener, true, playerParams);
                                }
                                else
                                {
                                    DataStoreLog.error("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
                                }
                                return;
                            }
                            ObjectsUtil.throwUninitialized("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        // This is reached when any lookup above returns null; the message carries that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Recolours the bars first. Then a true argument hides the bars and sets the swipe behaviour,
     * and false shows them. The controller depends on SDK level: ModernBarsController from 35,
     * LegacyBarsController with 1 from 30 to 34, and with 0 below 30.
     */
    public final void applySystemBarsStyle(boolean darkContent)
    {
        updateBarColors();
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        AtomicFlag atomicFlag = new AtomicFlag(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        BarsController controller;
        if (sdkInt >= 35)
        {
            controller = new ModernBarsController(window, atomicFlag, 1);
        }
        else if (sdkInt >= 30)
        {
            controller = new LegacyBarsController(window, atomicFlag, 1);
        }
        else
        {
            controller = new LegacyBarsController(window, atomicFlag, 0);
        }

        if (darkContent)
        {
            controller.hideBars();
            controller.setSwipeBehavior();
        } else {
            controller.showBars();
        }
    }
}
