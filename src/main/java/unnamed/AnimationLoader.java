/*
 * Two feedback helpers. One raises a view and animates its background colour; the other loads a
 * Lottie asset and plays it. Both do nothing when the view is null.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class AnimationLoader {
    // Tap feedback: the view rises by the elevation (dp) and its background fades from the first
    // colour to the second over the duration (ms).
    public static void play(View view, int startColor, int endColor, float elevation, int durationMs) {
        if (view == null) {
            return;
        }
        // The elevation arrives in dp and is converted to pixels by the screen density: 4 dp at
        // density 2.75 sets 11 px.
        view.setElevation(elevation * view.getResources().getDisplayMetrics().density);
        ValueAnimator animator = ValueAnimator.ofArgb(startColor, endColor).setDuration(durationMs);
        // ofArgb interpolates each colour channel separately, so every frame's value is a packed
        // ARGB Integer that can be written straight to the background.
        animator.addUpdateListener(update -> view.setBackgroundColor((Integer) update.getAnimatedValue()));
        animator.start();
    }

    // Loads the Lottie asset into the view and plays it, repeated the given number of times.
    public static void play(Context context, int repeatCount, LottieAnimationView view, String assetPath) {
        if (view == null) {
            return;
        }
        view.setAnimation(assetPath);
        view.setRepeatCount(repeatCount);
        view.playAnimation();
    }
}
