/*
 * Semaphore segment built from an id, a neighbouring segment and a count passed to its base. It
 * owns an atomic array of SEGMENT_SIZE slots and reports that size as its capacity. On
 * cancellation it marks the slot CANCELLED and then calls acquire.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment
extends ConcurrentSegment<SemaphoreSegment> {
    @NotNull
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long l, @Nullable SemaphoreSegment semaphoreSegment, int n) {
        super(l, semaphoreSegment, n);
        AtomicReferenceArray atomicReferenceArray;
        this.slots = atomicReferenceArray = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public int getMaxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public void onCancellation(int n, @NotNull CoroutineContext cancellationCause) {
        this.slots.set(n, SemaphoreConstants.CANCELLED);
        this.acquire();
    }

    @NotNull
    public String toString() {
        // Produces text such as SemaphoreSegment[id=5, hashCode=123].
        StringBuilder stringBuilder = FileUtils.newStringBuilder("SemaphoreSegment[id=");
        long l = this.id;
        stringBuilder.append(l);
        stringBuilder.append(", hashCode=");
        int n = this.hashCode();
        stringBuilder.append(n);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }
}
