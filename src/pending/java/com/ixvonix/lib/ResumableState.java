/*
 * Lock-free state holder whose field, after construction, changes only through compare-and-set
 * loops on STATE_UPDATER. The state starts at REG, and resumeState appends each clause to a list
 * stored as the new state. cancel moves any state except COMPLETED to CANCELLED. invoke lets the
 * object serve as a one-argument function that cancels with the given Throwable.
 */
package com.ixvonix.lib;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ResumableState<R> extends AbstractUiModel implements ContextPredicate, ItemBinder {

    @NotNull
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ResumableState.class, Object.class, "state");

    /**
     * resumeState accepts REG, a list of clauses, CANCELLED, COMPLETED, a Cancelled instance or a
     * TransientState here, and throws on any other value.
     */
    @Nullable
    private volatile Object state = SelectStates.REG;

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        return null;
    }

    @Override
    public final boolean test(@NotNull Object clause, @Nullable Object result) {
        return resumeState(clause) == 0;
    }

    @Override
    public final Object invoke(Object obj) {
        cancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public final void bind(@NotNull ChannelSegment<?> segment, int index) {
    }

    @Override
    public final void cancel(@Nullable Throwable cause) {
        boolean swapped;
        // The inner loop retries compareAndSet while the field still equals the value read. If
        // another thread changed it, the outer loop rereads, so a COMPLETED set concurrently is
        // never overwritten.
        while (true) {
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            Object current = this.state;
            if (current == SelectStates.COMPLETED) {
                return;
            }
            while (true) {
                if (updater.compareAndSet(this, current, SelectStates.CANCELLED)) {
                    swapped = true;
                    break;
                } else if (updater.get(this) != current) {
                    swapped = false;
                    break;
                }
            }
            if (swapped) {
                return;
            }
        }
    }

    public final class Cancelled {
    }

    /**
     * Returns 1 when the clause was added, 2 when cancelled, and 3 when completed or when holding
     * a Cancelled instance.
     */
    public final int resumeState(Object clause) {
        while (true) {
            AtomicReferenceFieldUpdater updater = STATE_UPDATER;
            Object current = this.state;
            // spin until the transient state has been replaced
            if (current instanceof TransientState) {
                continue;
            }
            if (Intrinsics.areEqual(current, SelectStates.CANCELLED)) {
                return 2;
            }
            if (Intrinsics.areEqual(current, SelectStates.COMPLETED) ? true : current instanceof ResumableState.Cancelled) {
                return 3;
            }
            boolean isRegistering = Intrinsics.areEqual(current, SelectStates.REG);
            Object next;
            // From REG the state becomes the list built by CollectionFactory.listOf. From a list
            // it becomes a new list with the clause appended, for example [a] then [a, b], so a
            // stored list is replaced rather than changed in place.
            if (isRegistering) {
                next = CollectionFactory.listOf(clause);
            } else {
                if (!(current instanceof List)) {
                    throw new IllegalStateException(("Unexpected state: " + current).toString());
                }
                next = CollectionsKt.plus((Collection) current, clause);
            }
            boolean swapped = false;
            // If compareAndSet fails because the state changed, the outer loop recomputes next
            // from the fresh state, so an appended clause is never lost.
            while (true) {
                if (updater.compareAndSet(this, current, next)) {
                    swapped = true;
                    break;
                } else if (updater.get(this) != current) {
                    break;
                }
            }
            if (swapped) {
                return 1;
            }
        }
    }
}
