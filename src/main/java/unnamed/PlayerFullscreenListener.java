package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.cyrodor.baselibrary.mvp.view.lessons.LessonVideoPlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;

import es.cyrodor.hsk6.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The player's full-screen changes on its screen. Kind 0, the lesson video: the player's
 * full-screen view replaces the content, and the exit is kept for the back button.
 */
public final class PlayerFullscreenListener implements FullscreenListener {
    public final LessonVideoPlayerView activity;
    public final int kind;

    public PlayerFullscreenListener(LessonVideoPlayerView activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen) {
        switch (kind) {
            default:
                activity.isFullscreen = true;
                activity.fullscreenListener = exitFullscreen::invoke;
                activity.binding.secondView.setVisibility(View.GONE);
                FrameLayout container = activity.findViewById(R.id.fragment_container);
                container.addView(fullscreenView);
                container.setVisibility(View.VISIBLE);
                activity.applySystemBarsStyle(true);
                return;
        }
    }

    @Override
    public void onExitFullscreen() {
        switch (kind) {
            default:
                activity.isFullscreen = false;
                activity.fullscreenListener = null;
                FrameLayout container = activity.findViewById(R.id.fragment_container);
                container.removeAllViews();
                container.setVisibility(View.GONE);
                activity.binding.secondView.setVisibility(View.VISIBLE);
                activity.applySystemBarsStyle(false);
                return;
        }
    }
}
