/*
 * Base activity for every screen. onResume and onPause time each visit into a preference counter,
 * and onDestroy stops the screen's single background thread. The dialog field, viewsReady and the
 * finishing state together decide whether the menu buttons react. The static
 * AppUtils.promptScheduled lets the rating prompt be posted only once across all screens.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.airbnb.lottie.LottieAnimationView;

import es.cyrodor.hsk6.Hsk6Application;
import es.cyrodor.hsk6.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of every screen. Its onCreate runs after the screen's setContentView and calls the hooks
 * the screens override: setupViews, applyThemeColors, the bar states, applyInsets and reloadData.
 */
public abstract class GameActivity extends AppCompatActivity {
    public String screenName;
    public Tutorial tutorial;
    public boolean premiumState;
    // Background work of this screen; shut down with it.
    public final ExecutorService scope = Executors.newSingleThreadExecutor();
    public ImageView headerImage;
    public boolean touchResetEnabled;
    public boolean resetInProgress;
    public int currentState;
    public int initialState;
    // The dialog shown over this screen, if any.
    public Dialog dialog;
    public boolean viewsReady;
    public long resumedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters to subclasses: views are bound before colours, bar states and insets
        // touch them, and data loads last.
        setupViews();
        applyThemeColors();
        onStatusStateChanged(false);
        onNavigationStateChanged(false);
        applyInsets();
        reloadData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Colours are applied again on restart, so a change made while the screen was stopped
        // shows on return.
        applyThemeColors();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause reads this stamp. elapsedRealtime keeps counting through deep sleep and ignores
        // changes to the wall clock.
        resumedAt = SystemClock.elapsedRealtime();
        // Back in the foreground: the rating prompt is offered once, after a moment.
        if (!AppUtils.promptScheduled) {
            AppUtils.promptScheduled = true;
            // The flag is set before posting, so a second quick resume cannot post the prompt
            // again.
            new Handler(Looper.getMainLooper()).postDelayed(new GameViewTask(this, true, 2), 2000L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Adds the time spent on this screen to its usage counter.
        SharedPreferences preferences = PurchaseManager.preferences(this);
        String key = getUsageTimeKey();
        // Resumed at 10000 ms and paused at 25000 ms adds 15000 ms to the stored total under
        // getUsageTimeKey, which a subclass may override to count its time separately.
        preferences.edit().putLong(key, preferences.getLong(key, 0L) + SystemClock.elapsedRealtime() - resumedAt).apply();
    }

    @Override
    protected void onDestroy() {
        scope.shutdownNow();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes through onBackAction, so a subclass overrides one method; the default finishes
        // the screen.
        onBackAction();
    }

    public void onBackAction() {
        finish();
    }

    public String getUsageTimeKey() {
        return "TIME_APP_USAGE";
    }

    public void setupViews() {
        headerImage = findViewById(R.id.header_image);
        // Screens that enable it go back to their initial state when a touch on the page ends.
        View root = findViewById(R.id.root);
        // touchResetEnabled must already be true when onCreate reaches this point, or no listener
        // is set.
        if (touchResetEnabled && root != null) {
            root.setOnTouchListener(new ViewTouchListener(this, 2));
        }
    }

    public void applyThemeColors() {
        int color = getColor(R.color.background_page_color);
        AppUtils.setSystemBarColors(this, color, color);
    }

    public void applyInsets() {
    }

    // True while the screen can load its data.
    public boolean reloadData() {
        // The base loads nothing; subclasses call it to check that the screen is still live before
        // loading.
        return !isFinishing() && !isDestroyed();
    }

    public void hideLoading() {
        View loadingLayout = findViewById(R.id.loading_layout);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    // A forced refresh reloads the screen's data.
    public void onDataChanged(boolean refresh, boolean force) {
        // Both flags must be set. AppUtils.refreshDelayed always passes force as true, so its
        // refresh argument alone decides.
        if (refresh && force) {
            reloadData();
        }
    }

    public void onStatusStateChanged(boolean enabled) {
    }

    public void onNavigationStateChanged(boolean enabled) {
    }

    // Shows the tutorial once per key, after the screen is set up.
    public void setupTutorial() {
        Tutorial target = this.tutorial;
        SharedPreferences preferences = PurchaseManager.preferences(this);
        // A missing tutorial, a disabled one, or a key already true in the preferences means
        // nothing is shown.
        if (target == null || !target.enabled || preferences.getBoolean(target.key, false)) {
            return;
        }
        // The key is saved before the dialog shows, so a tutorial that is interrupted is never
        // shown again.
        preferences.edit().putBoolean(target.key, true).apply();
        // Posting to the decor view runs the show after the current main-thread work, once the
        // window can take a dialog.
        getWindow().getDecorView().post(() -> {
            dialog = target.show();
            onStatusStateChanged(true);
            // Dismissing the tutorial undoes the status change made when it appeared.
            dialog.setOnDismissListener(shown -> onStatusStateChanged(false));
        });
    }

    public void setHeader(String title, Integer iconRes) {
        TextView headerTitle = findViewById(R.id.header_title);
        if (headerTitle != null) {
            headerTitle.setText(title);
        }
        // A null icon leaves the header image as it was.
        if (iconRes != null) {
            loadHeaderImage(iconRes, findViewById(R.id.header_image));
        }
    }

    public void loadHeaderImage(int imageRes, ImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(imageRes);
        }
    }

    // Plays the button's animation; a click opens the given screen.
    public void setupMenuButton(LottieAnimationView button, String assetPath, Class screen) {
        button.setAnimation(assetPath);
        button.playAnimation();
        button.setOnClickListener(view -> {
            // Clicks are ignored until onViewsReady runs, while the screen is finishing, and while
            // a dialog shows.
            if (isInteractionEnabled()) {
                startActivity(new Intent(this, screen));
            }
        });
    }

    // The menu buttons are enabled while the screen is live.
    public void updateButtons() {
        int[] ids = {R.id.custom_button_param_1, R.id.custom_button_param_2, R.id.custom_button_param_3};
        for (int id : ids) {
            View button = findViewById(id);
            if (button != null) {
                // Buttons that are missing from the layout are skipped.
                button.setEnabled(!isFinishing());
            }
        }
    }

    public void onViewsReady() {
        viewsReady = true;
    }

    public boolean shouldRefresh() {
        return !isFinishing() && !isChangingConfigurations();
    }

    // From API 35 the system draws the bars over the content and ignores their colours.
    public boolean isBarTinted() {
        return android.os.Build.VERSION.SDK_INT < 35;
    }

    // Only the default page colour is light; levels 2, 4 and 6 have dark pages.
    public boolean isLightTheme() {
        int level = Hsk6Application.hskLevel;
        return level != 2 && level != 4 && level != 6;
    }

    public boolean isInForeground() {
        // RESUMED is the highest lifecycle state, so only a resumed screen counts as in the
        // foreground.
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    public boolean hasPendingTransaction() {
        // isStateSaved turns true after the state is saved, when fragment transactions can no
        // longer be committed.
        return getSupportFragmentManager().isStateSaved();
    }

    public boolean isDialogVisible() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isInteractionEnabled() {
        return viewsReady && !isFinishing() && !isDialogVisible();
    }

    public void applyState() {
    }

    // Shows a short message over the screen: a toast, long when it lasts more than two seconds.
    public static void showMessage(GameActivity activity, Object anchor, String text, long durationMs, boolean top, boolean error, Object action, boolean persistent, int flags) {
        // A duration of exactly 2000 ms still gives the short toast; 2001 ms gives the long one.
        Toast.makeText(activity, text, durationMs > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
