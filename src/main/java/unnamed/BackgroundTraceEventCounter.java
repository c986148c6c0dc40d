/*
 * TraceCounter subtype built with 0 passed to its parent, reporting under a fixed background
 * trace-event-count name.
 */
package unnamed;

public final class BackgroundTraceEventCounter extends TraceCounter {
    public static BackgroundTraceEventCounter instance;

    public BackgroundTraceEventCounter() {
        super(0);
    }

    @Override
    public final String getTraceName() {
        return "com.google.firebase.perf.TraceEventCountBackground";
    }
}
