/*
 * Runs one analytics job as a Runnable. run calls the subclass's execute. Any RuntimeException it
 * throws is caught, logged only when logFailures is set, and always followed by onFailure, so a
 * failing job never reaches the thread that runs it.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

/**
 * One analytics job, stamped with the wall-clock and elapsed-realtime times of its creation.
 */
public abstract class AnalyticsTask implements Runnable {
    public final boolean logFailures;
    public final long startTime;
    public final long elapsedTime;

    public AnalyticsTask(AnalyticsHost analyticsHost, boolean logFailures) {
        this.logFailures = logFailures;
        this.startTime = System.currentTimeMillis();
        this.elapsedTime = SystemClock.elapsedRealtime();
    }

    public abstract void execute();

    public abstract void onFailure();

    @Override
    public void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            // A failed job is reported (when asked) and answered through onFailure.
            if (this.logFailures) {
                Log.e("Analytics", "Analytics task failed", e);
            }
            // onFailure runs whether or not the failure was logged. An Error thrown by execute is
            // not caught here and skips it.
            onFailure();
        }
    }
}
