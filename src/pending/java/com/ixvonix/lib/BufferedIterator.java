/*
 * Lazy iterator base: hasNext calls computeNext at most once per element and caches the value in
 * nextValue, and next hands that value out and resets state. A subclass ends iteration by setting
 * state to 3 inside computeNext.
 */
package com.ixvonix.lib;

import java.util.NoSuchElementException;

public abstract class BufferedIterator<T> extends ReadOnlyIterator<T> {
    // 1 = value ready, 2 = not computed yet, 3 = done, 4 = computing or failed
    public int state = 2;
    public T nextValue;

    @Override
    public final boolean hasNext() {
        boolean z = false;
        // State 4 at entry means computeNext is running (a re-entrant call) or threw earlier, so
        // hasNext refuses.
        if (this.state == 4) {
            z = true;
        }
        if (!z) {
            // Which case each state reaches depends on the mapping in EnumOrdinals.ordinal.
            switch (EnumOrdinals.ordinal(this.state)) {
                case 0:
                    z = true;
                    break;
                case 2:
                    z = false;
                    break;
                default:
                    this.state = 4;
                    this.nextValue = computeNext();
                    // If computeNext set state 3, control leaves the switch and hasNext returns
                    // false.
                    if (this.state != 3) {
                        this.state = 1;
                        return true;
                    }
            }
        } else {
            throw new IllegalStateException();
        }

        return z;
    }

    @Override
    public final T next() {
        if (hasNext()) {
            this.state = 2;
            T value = this.nextValue;
            // Clearing nextValue drops this iterator's reference to the element it just returned.
            this.nextValue = null;
            return value;
        } else {
            throw new NoSuchElementException();
        }
    }

    public abstract T computeNext();
}
