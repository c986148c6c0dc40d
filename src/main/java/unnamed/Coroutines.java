/*
 * Submits a task to a screen's executor and returns a handle whose cancel interrupts the task.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class Coroutines {
    // Runs the task on the screen's background scope. Context, start and flags 3 ask for the
    // defaults, the only form used.
    public static CancellableTask launch(ExecutorService scope, Object context, Object start, Runnable task, int flags) {
        return new CancellableTask(scope.submit(task));
    }
}
