package unnamed;

public final class SemaphoreConstants {
    public static final int segmentSize = 16;
    // Marks a slot whose waiter was cancelled.
    public static final Object cancelledSlot = new Object();
}
