package allocation;

import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;

import java.util.Arrays;

/**
 * The player's buffer allocator, working as ExoPlayer's DefaultAllocator (which is final) with its
 * counts open to the load control: blocks of allocationSize bytes (64 KiB), released blocks kept
 * for reuse, and with trimOnReset the kept blocks dropped down to the target buffer size. Every
 * method takes this object's lock, the same lock the load control reads the counts under.
 */
public final class BufferAllocator implements Allocator {
    /** Trims kept blocks when the load control resets. */
    public final boolean trimOnReset = true;
    /** Bytes in each block (ExoPlayer's default buffer segment size). */
    public final int allocationSize = 64 * 1024;
    /** Blocks handed out and not yet released. */
    public int allocatedCount;

    private int targetBufferSize;
    private int availableCount;
    private Allocation[] availableAllocations = new Allocation[100];

    /** Sets the target buffer size in bytes; a smaller target drops kept blocks beyond it. */
    public synchronized void setTargetBufferSize(int targetBufferSize) {
        boolean reduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (reduced) {
            trim();
        }
    }

    @Override
    public synchronized Allocation allocate() {
        allocatedCount++;
        if (availableCount > 0) {
            Allocation allocation = availableAllocations[--availableCount];
            availableAllocations[availableCount] = null;
            return allocation;
        }
        return new Allocation(new byte[allocationSize], 0);
    }

    @Override
    public synchronized void release(Allocation allocation) {
        ensureAvailableCapacity(availableCount + 1);
        availableAllocations[availableCount++] = allocation;
        allocatedCount--;
        notifyAll();
    }

    @Override
    public synchronized void release(AllocationNode allocationNode) {
        while (allocationNode != null) {
            ensureAvailableCapacity(availableCount + 1);
            availableAllocations[availableCount++] = allocationNode.getAllocation();
            allocatedCount--;
            allocationNode = allocationNode.next();
        }
        notifyAll();
    }

    @Override
    public synchronized void trim() {
        int targetAllocationCount = (targetBufferSize + allocationSize - 1) / allocationSize;
        int targetAvailableCount = Math.max(0, targetAllocationCount - allocatedCount);
        if (targetAvailableCount >= availableCount) {
            return;
        }
        Arrays.fill(availableAllocations, targetAvailableCount, availableCount, null);
        availableCount = targetAvailableCount;
    }

    @Override
    public synchronized int getTotalBytesAllocated() {
        return allocatedCount * allocationSize;
    }

    @Override
    public int getIndividualAllocationLength() {
        return allocationSize;
    }

    private void ensureAvailableCapacity(int capacity) {
        if (capacity > availableAllocations.length) {
            availableAllocations = Arrays.copyOf(availableAllocations, Math.max(capacity, availableAllocations.length * 2));
        }
    }
}
