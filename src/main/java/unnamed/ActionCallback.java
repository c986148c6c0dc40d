/*
 * Runs a deferred screen action chosen by kind. Every kind reaches the default branch, which calls
 * onStatusStateChanged(false) on the stored activity.
 */
package unnamed;

/**
 * A deferred action on a screen. Kind 29: the rating prompt was closed, the bars get their colours
 * back.
 */
public final class ActionCallback implements Runnable {
    public final GameActivity activity;
    public final int kind;

    public ActionCallback(GameActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                activity.onStatusStateChanged(false);
                return;
        }
    }
}
