/*
 * Base of a segment in a linked list of segments. Each segment holds an id, a link to the previous
 * segment and a count of cleaned slots; subclasses supply the slot count and the cancellation.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A segment of slots in a linked list of segments. It counts as removed once every slot is cleaned.
 */
public abstract class ConcurrentSegment {
    public final long id;
    public volatile SemaphoreSegment previous;
    public final AtomicInteger cleanedSlots;

    public ConcurrentSegment(long id, SemaphoreSegment previous, int initialCount) {
        this.id = id;
        this.previous = previous;
        this.cleanedSlots = new AtomicInteger(initialCount);
    }

    // The number of slots.
    public abstract int numberOfSlots();

    // Cancels the slot at index.
    public abstract void onCancellation(int index, ViewContext viewContext);

    public final void onSlotCleaned() {
        this.cleanedSlots.incrementAndGet();
    }

    public final boolean isRemoved() {
        // With 16 slots and an initial count of 14, two onSlotCleaned calls make the segment count
        // as removed.
        return this.cleanedSlots.get() >= numberOfSlots();
    }
}
