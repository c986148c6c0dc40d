package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends ConcurrentSegment {
    public final AtomicReferenceArray g;

    public SemaphoreSegment(long segmentId, SemaphoreSegment previous, int initialCount) {
        super(segmentId, previous, initialCount);
        // One slot per position; its length always equals what f() reports.
        this.g = new AtomicReferenceArray(SemaphoreConstants.segmentSize);
    }

    @Override
    public final int f() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void g(int index, ViewContext viewContext) {
        // The slot is marked cancelled before cleanup is signalled, so cleanup sees the marker.
        this.g.set(index, SemaphoreConstants.cancelledSlot);
        onSlotCleaned();
    }

    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
