package unnamed;

import com.cyrodor.baselibrary.mvp.view.flashcard.FlashcardListView;

/**
 * Background work that waits, then acts on its screen. Kind 10: after the holder's delay the
 * flashcards show their next card on the main thread.
 */
public final class SuspendTask implements Runnable {
    public final LongHolder delay;
    public final FlashcardListView target;
    public final int kind;

    public SuspendTask(LongHolder delay, FlashcardListView target, Object continuation, int kind) {
        this.delay = delay;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                try {
                    Thread.sleep(delay.value);
                } catch (InterruptedException e) {
                    // Cancelled by a newer tap.
                    return;
                }
                target.runOnUiThread(target::showNextCard);
        }
    }
}
