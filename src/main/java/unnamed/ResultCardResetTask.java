/*
 * Restores the result card to its hidden, inert state when reset runs. The presenter's beforeHide
 * and afterHide calls bracket all the work. Between them, views are hidden, a running animation is
 * cancelled and three click listeners are removed. A refresh is scheduled only when it is not
 * skipped and the context is a GameActivity.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.cyrodor.baselibrary.mvp.view.widget.KhanjiRoundedProgressView;

import kotlin.Unit;

/**
 * Hides the result card, clears its click handlers and, unless skipped, schedules an activity
 * refresh. Always returns Unit.INSTANCE.
 */
public final class ResultCardResetTask implements ResetAction {
    public final ResultCardPresenter presenter;
    public final RelativeLayout container;
    public final CardView cardView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView extraView;
    public final KhanjiRoundedProgressView progressView;
    public final Button actionButton;
    public final ImageView iconView;
    public final LottieAnimationView animationView;
    /**
     * When true, reset schedules no refresh.
     */
    public final boolean skipActivityRefresh;
    public final Context context;

    public ResultCardResetTask(ResultCardPresenter presenter, RelativeLayout container, CardView cardView, TextView titleView, TextView subtitleView, TextView detailView, TextView extraView, KhanjiRoundedProgressView progressView, Button actionButton, ImageView iconView, LottieAnimationView animationView, boolean skipActivityRefresh, Context context) {
        this.presenter = presenter;
        this.container = container;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.progressView = progressView;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.animationView = animationView;
        this.skipActivityRefresh = skipActivityRefresh;
        this.context = context;
    }

    @Override
    public final Object reset() {
        ResultCardPresenter resultCardPresenter = this.presenter;
        RelativeLayout relativeLayout = this.container;
        // beforeHide is called before any view changes and afterHide after all of them, so the
        // presenter sees the whole reset between the two calls.
        resultCardPresenter.beforeHide(relativeLayout);
        // The card, title and subtitle keep their layout space, while the other views give it up.
        relativeLayout.setVisibility(View.GONE);
        this.cardView.setVisibility(View.INVISIBLE);
        this.titleView.setVisibility(View.INVISIBLE);
        this.subtitleView.setVisibility(View.INVISIBLE);
        this.detailView.setVisibility(View.GONE);
        this.extraView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        Button button = this.actionButton;
        button.setVisibility(View.GONE);
        ImageView imageView = this.iconView;
        imageView.setVisibility(View.GONE);
        LottieAnimationView lottieAnimationView = this.animationView;
        // Cancelling only a running animation leaves a stopped one as it is before it is hidden.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        lottieAnimationView.setVisibility(View.GONE);
        GameActivity activity = null;
        // The container, icon and button lose their listeners, so a tap on a hidden card does
        // nothing.
        relativeLayout.setOnClickListener(null);
        imageView.setOnClickListener(null);
        button.setOnClickListener(null);
        if (!this.skipActivityRefresh) {
            Context context = this.context;
            // A null context throws here, even though it is used only when a refresh is scheduled.
            context.getClass();
            // Contexts that are not a GameActivity get no refresh.
            if (context instanceof GameActivity) {
                activity = (GameActivity) context;
            }
            if (activity != null) {
                // The refresh is scheduled with true after a 350 ms delay.
                AppUtils.refreshDelayed(activity, true, 350L);
            }
        }
        resultCardPresenter.afterHide(relativeLayout);
        return Unit.INSTANCE;
    }
}
