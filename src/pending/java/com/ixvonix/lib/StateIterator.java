/*
 * Base for iterators whose subclass produces values one at a time in computeNext. hasNext calls
 * computeNext lazily, once per element, and next hands out the stored nextValue. The subclass must
 * set a state and nextValue: the state with ordinal 0 makes hasNext true without computing,
 * ordinal 2 makes it false, and Failed makes it throw.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class StateIterator<T> implements Iterator<T>, KMappedMarker {
    @NotNull
    public State state = State.NotReady;
    @Nullable
    public T nextValue;

    @Override // java.util.Iterator
    public final boolean hasNext() {
        boolean z;
        if (this.state != State.Failed) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            int ordinal = this.state.ordinal();
            if (ordinal != 0) {
                if (ordinal != 2) {
                    // Failed is set before computeNext, so a subclass that throws, or returns
                    // without setting a state, leaves the iterator Failed; that call answers false
                    // and later calls throw.
                    this.state = State.Failed;
                    computeNext();
                    if (this.state == State.Ready) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
        // Reached only when the state is Failed.
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override // java.util.Iterator
    public final T next() {
        if (hasNext()) {
            // Resetting to NotReady makes the next hasNext compute a fresh value instead of
            // returning the same one again.
            this.state = State.NotReady;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public abstract void computeNext();
}
