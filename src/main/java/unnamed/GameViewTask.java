/*
 * Deferred UI action whose mode selects both the work done and the type the target is cast to.
 * Mode 0 finishes or starts a stroke-count round. Mode 1 resets a presenter and sets its input
 * state. Mode 2 decides whether to show a prompt dialog. Any other mode refreshes a write-pinyin
 * screen. The flag changes each mode's behaviour, and a target of the wrong type for its mode
 * fails with a ClassCastException when run executes.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyrodor.baselibrary.mvp.view.games.words.StrokeCountGameView;
import com.cyrodor.baselibrary.mvp.view.games.words.WritePinyinGameView;

public final class GameViewTask implements Runnable {
    public final int mode;
    public final boolean flag;
    public final GameActivity target;

    /**
     * Always builds a mode 0 task, so a stroke-count view is the only valid target.
     */
    public GameViewTask(boolean flag, StrokeCountGameView target) {
        this.mode = 0;
        this.flag = flag;
        this.target = target;
    }

    public GameViewTask(GameActivity target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    // The mode selects which deferred UI action runs on the target screen.
    @Override
    public void run() {
        GameActivity gameActivity = this.target;
        switch (this.mode) {
            case 0:
                StrokeCountGameView strokeCountGameView = (StrokeCountGameView) gameActivity;
                // true finishes the current round, and false starts a new one through the static
                // helper.
                if (flag) {
                    strokeCountGameView.finishRound(false);
                    return;
                } else {
                    StrokeCountGameView.startRound(strokeCountGameView, null, 3);
                    return;
                }
            case 1:
                GamePresenter gamePresenter = (GamePresenter) gameActivity;
                gamePresenter.resetState();
                gamePresenter.refreshViews();
                gamePresenter.setInputEnabled(flag);
                return;
            case 2:
                boolean showPrompt;
                // The scheduled flag is cleared before the checks, so another prompt can be
                // scheduled even when this run shows none.
                AppUtils.promptScheduled = false;
                // The prompt is considered only when the screen is alive, in the foreground, has
                // no pending transaction and shows no dialog; otherwise showPrompt stays false.
                if (!gameActivity.isFinishing() && !gameActivity.isDestroyed() && gameActivity.isInForeground() && !gameActivity.hasPendingTransaction() && !gameActivity.isDialogVisible()) {
                    if (flag) {
                        // With the flag set, a launch count below 1 (for example 0) rules out the
                        // prompt without calling canShowPrompt.
                        if (PurchaseManager.getLaunchCount(gameActivity) < 1) {
                            showPrompt = false;
                        } else {
                            showPrompt = PurchaseManager.canShowPrompt(gameActivity);
                        }
                    } else {
                        showPrompt = PurchaseManager.canShowPrompt(gameActivity);
                    }
                } else {
                    showPrompt = false;
                }
                if (showPrompt) {
                    DialogLauncher.show(gameActivity, new ActionCallback(gameActivity, 29), new ClickCallback(gameActivity, 0), new ClickCallback(gameActivity, 1), 2);
                    return;
                }
                return;
            default:
                WritePinyinGameView writePinyinGameView = (WritePinyinGameView) gameActivity;
                writePinyinGameView.resetAnswer();
                PinyinItem pinyinItem = writePinyinGameView.currentItem;
                // When an item is present, its pinyin is shown; when none is present, both the
                // character and pinyin texts are cleared. Each view is null-checked because any of
                // them may be unset.
                if (pinyinItem != null) {
                    TextView textView = writePinyinGameView.pinyinText;
                    if (textView != null) {
                        textView.setText(pinyinItem.pinyin);
                    }
                } else {
                    TextView textView2 = writePinyinGameView.characterText;
                    if (textView2 != null) {
                        textView2.setText("");
                    }
                    TextView textView3 = writePinyinGameView.pinyinText;
                    if (textView3 != null) {
                        textView3.setText("");
                    }
                }
                writePinyinGameView.updateInput();
                View view = writePinyinGameView.inputContainer;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                writePinyinGameView.updateKeyboard();
                // A true flag reveals the pinyin text, makes the help button unclickable and dims
                // it to 0.8 alpha, then plays its animation.
                if (flag) {
                    View view2 = writePinyinGameView.pinyinText;
                    if (view2 != null) {
                        view2.setVisibility(View.VISIBLE);
                    }
                    View view3 = writePinyinGameView.helpButton;
                    if (view3 != null) {
                        view3.setClickable(false);
                    }
                    View view4 = writePinyinGameView.helpButton;
                    if (view4 != null) {
                        view4.setAlpha(0.8f);
                    }
                    AnimationLoader.play(writePinyinGameView.context, 0, writePinyinGameView.helpButton, "animations/buttons/btn_help.json");
                }
                // These two updates run in every case, after the flag-dependent changes.
                writePinyinGameView.updateControls();
                writePinyinGameView.onViewsUpdated();
                return;
        }
    }
}
