/*
 * Holds one fixed-size segment of a linked channel structure. Each slot stores an element and a
 * state object side by side in one atomic array. State changes go through compare-and-set so that
 * concurrent senders, receivers and cancellations agree on each slot's outcome. onCancellation
 * uses these accessors to mark a waiting slot as interrupted, clear its element and, for senders,
 * pass the lost element to the channel's undelivered-element handler.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelSegment2<E> extends ChannelSegment<ChannelSegment2<E>> {
    @Nullable
    public final ChannelCore<E> channel;
    // Two cells per slot: the element at 2 * index, its state at 2 * index + 1.
    @NotNull
    public final AtomicReferenceArray slots;

    public ChannelSegment2(long segmentId, @Nullable ChannelSegment2<E> previous, @Nullable ChannelCore<E> channel, int pointers) {
        super(segmentId, previous, pointers);
        this.channel = channel;
        // Twice the slot count, so slot i uses cells 2i and 2i+1.
        this.slots = new AtomicReferenceArray<>(ChannelSymbols.SEGMENT_SIZE * 2);
    }

    @Override
    public final int getMaxSlots() {
        return ChannelSymbols.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, @NotNull CoroutineContext cancellationCause) {
        int segmentSize = ChannelSymbols.SEGMENT_SIZE;
        // Indices in the upper range are offset by the segment size and mark the sending side.
        boolean isSender = index >= segmentSize;
        if (isSender) {
            index -= segmentSize;
        }
        // The element is read before the state loop so it can still be handed to the undelivered
        // handler after the slot is cleared.
        Object element = this.slots.get(index * 2);
        while (true) {
            Object state = getState(index);
            if ((state instanceof Waiter) || (state instanceof BufferExpansionWaiter)) {
                // Only the thread whose CAS wins does the cleanup; a losing thread rereads the
                // state and loops.
                if (casState(index, state, isSender ? ChannelSymbols.INTERRUPTED_SEND : ChannelSymbols.INTERRUPTED_RECEIVE)) {
                    lazySetElement(index, null);
                    // The flag passed is true for a receiver, so only receiver cancellations
                    // notify the channel.
                    onSlotCleaned(index, !isSender);
                    if (isSender) {
                        ChannelCore<E> channel = this.channel;
                        Intrinsics.checkNotNull(channel);
                        Function1<E, Unit> onUndeliveredElement = channel.onUndeliveredElement;
                        if (onUndeliveredElement != null) {
                            AppUtils.deliverUndelivered(onUndeliveredElement, element, cancellationCause);
                        }
                    }
                    return;
                }
                continue;
            }
            // Already interrupted: the element is cleared and a sender's element is still
            // delivered, but onSlotCleaned is not called again.
            if (state == ChannelSymbols.INTERRUPTED_SEND || state == ChannelSymbols.INTERRUPTED_RECEIVE) {
                lazySetElement(index, null);
                if (isSender) {
                    ChannelCore<E> channel = this.channel;
                    Intrinsics.checkNotNull(channel);
                    Function1<E, Unit> onUndeliveredElement = channel.onUndeliveredElement;
                    if (onUndeliveredElement != null) {
                        AppUtils.deliverUndelivered(onUndeliveredElement, element, cancellationCause);
                    }
                }
                return;
            }
            // Another party is mid-resume, so this spins until the state settles.
            if (state == ChannelSymbols.RESUMING_BY_RECEIVER || state == ChannelSymbols.RESUMING_BY_BUFFER_EXPANSION) {
                continue;
            }
            // A finished or buffered slot is left untouched.
            if (state == ChannelSymbols.DONE_RECEIVING || state == ChannelSymbols.BUFFERED) {
                return;
            }
            if (state == ChannelSymbols.CLOSED) {
                return;
            }
            // Any state not handled above is rejected with an exception.
            throw new IllegalStateException(("unexpected state: " + state).toString());
        }
    }

    public final boolean casState(int index, @Nullable Object expected, @Nullable Object update) {
        AtomicReferenceArray atomicReferenceArray = this.slots;
        int stateIndex = (index * 2) + 1;
        // Returns false only once the stored state differs from expected; otherwise it retries
        // until the swap succeeds.
        while (!atomicReferenceArray.compareAndSet(stateIndex, expected, update)) {
            if (atomicReferenceArray.get(stateIndex) != expected) {
                return false;
            }
        }
        return true;
    }

    @Nullable
    public final Object getState(int index) {
        return this.slots.get((index * 2) + 1);
    }

    public final void onSlotCleaned(int index, boolean isReceiver) {
        if (isReceiver) {
            ChannelCore<E> channel = this.channel;
            Intrinsics.checkNotNull(channel);
            // The channel-wide cell number is id × SEGMENT_SIZE + index; with segment size 32,
            // segment 2 slot 5 gives 69.
            channel.onReceiverCancelled((this.id * ChannelSymbols.SEGMENT_SIZE) + index);
        }
        acquire();
    }

    public final void lazySetElement(int index, Object element) {
        // lazySet is an ordered write that may become visible to other threads later than a
        // volatile set.
        this.slots.lazySet(index * 2, element);
    }

    public final void setState(int index, @Nullable StateMarker stateMarker) {
        // Unlike lazySetElement, this is a full volatile write.
        this.slots.set((index * 2) + 1, stateMarker);
    }
}
