package unnamed;

/**
 * A named trace counter starting at a given count.
 */
public abstract class TraceCounter {
    public int count;

    public TraceCounter(int count) {
        this.count = count;
    }

    public abstract String getTraceName();
}
