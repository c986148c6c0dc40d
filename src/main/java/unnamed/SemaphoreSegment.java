/*
 * A fixed-size segment in a chain of ConcurrentSegment instances whose positions are atomic
 * reference slots, sized by SemaphoreConstants.segmentSize. Cancelling the operation at an index
 * overwrites that slot with the shared cancelled marker and then notifies the base class through
 * onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long segmentId, SemaphoreSegment previous, int initialCount) {
        super(segmentId, previous, initialCount);
        // One slot per position; its length always equals what numberOfSlots() reports.
        this.slots = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override
    public final int numberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int index, ViewContext viewContext) {
        // The slot is marked cancelled before onSlotCleaned runs, so its new state is already set
        // when the base class is notified.
        this.slots.set(index, SemaphoreConstants.cancelledSlot);
        onSlotCleaned();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
