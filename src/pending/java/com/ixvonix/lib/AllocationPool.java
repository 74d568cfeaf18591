/*
 * Keeps up to 100 pooled chunk references in an array and lets trim drop those beyond a target
 * derived from the bytes allocated. The constructor turns recycling on and fixes a 65536-byte
 * allocation size; trim reads totalBytesAllocated and targetBufferSize, both set from outside, and
 * lowers allocatedCount, the number of leading array slots in use.
 */
package com.ixvonix.lib;

import java.util.Arrays;

/**
 * A pool of {@link BufferChunk}.
 */
public final class AllocationPool implements MarkerInterface {

  public final boolean recyclingEnabled;
  public final int allocationSize;
  /**
   * Starts at 0 and is subtracted, as a count of allocations, from the ceiling computed in trim.
   */
  public int targetBufferSize;

  public int allocatedCount;
  public BufferChunk[] availableAllocations;
  public int totalBytesAllocated;

  public AllocationPool() {
    this.recyclingEnabled = true;
    this.allocationSize = 65536;
    this.allocatedCount = 0;
    this.availableAllocations = new BufferChunk[100];
  }

  /** Clears the pooled entries beyond the computed target count. */
  public final synchronized void trim() {
    // Ceiling of bytes over allocation size, minus targetBufferSize, floored at 0; for 200000
    // bytes, (200000 + 65535) / 65536 = 4, and a targetBufferSize of 1 gives 3.
    int targetAllocationCount =
        Math.max(
            0, (totalBytesAllocated + allocationSize - 1) / allocationSize - targetBufferSize);
    if (targetAllocationCount >= allocatedCount) {
      // Nothing to do.
      return;
    }
    // With allocatedCount 5 and a target of 3, indices 3 and 4 are nulled and the count drops to
    // 3.
    Arrays.fill(availableAllocations, targetAllocationCount, allocatedCount, null);
    allocatedCount = targetAllocationCount;
  }
}
