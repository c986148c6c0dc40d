package unnamed;

/**
 * A delay in ms handed to a background task; 0 unless set.
 */
public final class LongHolder {
    public long value;
}
