/*
 * Holds the Future returned when a task was submitted; cancel also interrupts the task if it is
 * already running.
 */
package unnamed;

import java.util.concurrent.Future;

/**
 * A launched background task that can be cancelled.
 */
public final class CancellableTask {
    public final Future future;

    public CancellableTask(Future future) {
        this.future = future;
    }

    public final void cancel(Object cause) {
        future.cancel(true);
    }
}
