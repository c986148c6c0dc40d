package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrodor.baselibrary.mvp.view.widget.KhanjiRoundedProgressView;

import es.cyrodor.hsk6.R;

/**
 * The result card of a game screen: shown with the round's title and score; its button hides it
 * and refreshes the screen.
 */
public final class ResultCardPresenter {
    public boolean shown;

    public void show(GameActivity activity, String title, String score, String detail, int percent) {
        RelativeLayout container = activity.findViewById(R.id.result_container);
        CardView card = activity.findViewById(R.id.result_card);
        TextView titleView = activity.findViewById(R.id.result_title);
        TextView scoreView = activity.findViewById(R.id.result_subtitle);
        TextView detailView = activity.findViewById(R.id.result_detail);
        KhanjiRoundedProgressView progressView = activity.findViewById(R.id.result_progress);
        Button button = activity.findViewById(R.id.result_button);
        ImageView icon = activity.findViewById(R.id.result_icon);
        LottieAnimationView animation = activity.findViewById(R.id.result_animation);
        titleView.setText(title);
        scoreView.setText(score);
        detailView.setText(detail);
        progressView.setProgress(percent);
        for (View view : new View[]{container, card, titleView, scoreView, detailView, progressView, button, icon, animation}) {
            view.setVisibility(View.VISIBLE);
        }
        AnimationLoader.play(activity, 0, animation, "animations/buttons/btn_learned.json");
        container.setAlpha(0f);
        container.animate().alpha(1f).setDuration(250L);
        shown = true;
        button.setOnClickListener(view -> new ResultCardResetTask(this, container, card, titleView, scoreView, detailView, activity.findViewById(R.id.result_extra), progressView, button, icon, animation, false, activity).reset());
    }

    // Stops the fade-in of a card hidden early.
    public void beforeHide(RelativeLayout container) {
        container.animate().cancel();
    }

    public void afterHide(RelativeLayout container) {
        shown = false;
    }
}
