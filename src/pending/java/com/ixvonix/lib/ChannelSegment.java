/*
 * Packs into one atomically updated int how many pointers refer to a segment and how many of its
 * slots are cleaned. The segment counts as removed only when no pointers remain, every slot is
 * cleaned and a next segment exists. Subclasses supply the slot count and the cancellation
 * handling.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;

public abstract class ChannelSegment<S extends ChannelSegment<S>> extends ConcurrentSegment<S> implements SegmentLike {
    @NotNull
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(ChannelSegment.class, "cleanedAndPointers");
    public final long id;
    // Upper bits count pointers (steps of 65536), lower bits count cleaned slots
    private volatile int cleanedAndPointers;

    public ChannelSegment(long id, @Nullable S previous, int pointers) {
        super(previous);
        this.id = id;
        // Starts with the given pointer count and no cleaned slots; e.g. 2 pointers give 131072.
        this.cleanedAndPointers = pointers << 16;
    }

    public abstract int getMaxSlots();

    @Override
    public final boolean isRemoved() {
        boolean z;
        // Equality with getMaxSlots means zero pointer bits and a full cleaned count; the tail
        // segment, having no next, never counts as removed.
        if (ChannelSegment.updater.get(this) == getMaxSlots()) {
            z = true;
        } else {
            z = false;
        }
        if (!z || getNext() == null) {
            return false;
        }
        return true;
    }

    public abstract void onCancellation(int index, @NotNull CoroutineContext coroutineContext);

    public final boolean tryRelease() {
        boolean z;
        AtomicIntegerFieldUpdater fieldUpdater = ChannelSegment.updater;
        // Drops one pointer; with maxSlots 32 and the value 65536 + 32 the result is 32, so true
        // comes back if a next segment exists.
        if (fieldUpdater.addAndGet(this, -65536) == getMaxSlots()) {
            z = true;
        } else {
            z = false;
        }
        if (!z || getNext() == null) {
            return false;
        }
        return true;
    }

    public final void acquire() {
        // Adds one cleaned slot and calls remove() once the value equals getMaxSlots, which needs
        // the pointer count at zero.
        if (ChannelSegment.updater.incrementAndGet(this) == getMaxSlots()) {
            remove();
        }
    }

    public final boolean tryIncPointer() {
        boolean result;
        AtomicIntegerFieldUpdater fieldUpdater;
        int current;
        // Retries the compare-and-set until the add lands, but returns false as soon as the
        // segment counts as removed.
        do {
            fieldUpdater = ChannelSegment.updater;
            current = fieldUpdater.get(this);
            int maxSlots = getMaxSlots();
            result = true;
            if (current == maxSlots && getNext() != null) {
                result = false;
            }
            if (!result) {
                return false;
            }
        } while (!fieldUpdater.compareAndSet(this, current, current + 65536));
        return result;
    }
}
