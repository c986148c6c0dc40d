/*
 * Window helpers for the screens: inset listeners that pad views clear of the system bars, setters
 * for the bar colours, a delayed forced refresh, and the static flag that keeps the rating prompt
 * to one posting. Each inset listener replaces any listener set earlier on the same view and runs
 * again on every inset dispatch.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class AppUtils {
    // Set while a rating prompt is waiting to run, so only one is posted.
    public static boolean promptScheduled;

    // The spacer takes the status bar's height; the root keeps the side insets as padding.
    public static void applyTopInset(View spacer, View root) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.LayoutParams params = spacer.getLayoutParams();
            // The root's top padding is zeroed because the spacer already takes the status bar's
            // height; a 24 px bar makes the spacer 24 px tall.
            params.height = bars.top;
            spacer.setLayoutParams(params);
            view.setPadding(bars.left, 0, bars.right, 0);
            return windowInsets;
        });
    }

    public static void applyPagerInsets(View pager) {
        applyBottomPadding(pager);
    }

    public static void applyPlayerInsets(YouTubePlayerView playerView) {
        applyBottomPadding(playerView);
    }

    public static void applyBottomInset(FrameLayout layout) {
        applyBottomPadding(layout);
    }

    // Keeps the view's content above the navigation bar.
    private static void applyBottomPadding(View target) {
        ViewCompat.setOnApplyWindowInsetsListener(target, (view, windowInsets) -> {
            int bottom = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            // Only the bottom padding changes; left, top and right keep whatever the view already
            // had.
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
            return windowInsets;
        });
    }

    public static void setSystemBarColors(Activity activity, int statusBarColor, int navigationBarColor) {
        setStatusBarColor(activity, statusBarColor);
        setNavigationBarColor(activity, navigationBarColor);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    // After the delay a live screen gets a forced data change.
    public static void refreshDelayed(GameActivity activity, boolean refresh, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // The activity may have finished during the delay, and this check keeps a closed
            // screen from reloading. Until the delay passes, the posted lambda keeps a reference
            // to the activity.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.onDataChanged(refresh, true);
            }
        }, delayMs);
    }
}
