/*
 * Wraps a sequence so that iterating it yields at most count of its elements. Each call to
 * iterator builds a fresh counter and a fresh source iterator, so repeated iterations are
 * independent. skip and take build new bounds over the same underlying sequence and do not wrap
 * this instance.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;

public final class LimitedSequence<T> implements Sequence<T>, SequenceWithCount<T> {

    @NotNull
    public final Sequence<T> sequence;

    public final int count;

    public LimitedSequence(@NotNull Sequence<? extends T> sequence, int count) {
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        boolean valid = false;
        // Zero is allowed and gives an empty sequence; a negative count such as -3 is rejected
        // with an IllegalArgumentException.
        if (count >= 0) {
            valid = true;
        }

        if (!valid) {
            String message = StringUtil.concat("count must be non-negative, but was ", count, '.');
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    @NotNull
    public final Sequence<T> skip(int n) {
        int count = this.count;
        Object result;
        // With count 5, skip(5) or skip(8) returns the empty sequence, while skip(2) builds a
        // SubSequence over the source bounded by 2 and 5.
        if (n >= count) {
            result = EmptyIterable.INSTANCE;
        } else {
            result = new SubSequence(this.sequence, n, count);
        }

        return (Sequence) result;
    }

    @Override
    @NotNull
    public final Sequence<T> take(int n) {
        Object result;
        // With a limit of 5, take(7) returns this, and take(3) builds a new limit of 3 on the
        // source; a negative n fails in that constructor.
        if (n >= this.count) {
            result = this;
        } else {
            result = new LimitedSequence(this.sequence, n);
        }

        return (Sequence) result;
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        final class LimitedSequenceIterator implements Iterator<T>, MappedMarker {

            public int remaining;
            @NotNull
            public final Iterator<T> iterator;

            public LimitedSequenceIterator(LimitedSequence<T> owner) {
                this.remaining = owner.count;
                this.iterator = owner.sequence.iterator();
            }

            @Override
            public final boolean hasNext() {
                boolean hasNext;
                // Stops at the limit even when the source has more elements, and stops earlier
                // when the source runs out.
                if (this.remaining > 0 && this.iterator.hasNext()) {
                    hasNext = true;
                } else {
                    hasNext = false;
                }

                return hasNext;
            }

            @Override
            public final T next() {
                int remaining = this.remaining;
                // Past the limit, next throws without touching the source; below the limit, an
                // exhausted source decides what happens.
                if (remaining != 0) {
                    int left = remaining - 1;
                    this.remaining = left;
                    return this.iterator.next();
                } else {
                    throw new NoSuchElementException();
                }
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException(
                        "Operation is not supported for read-only collection");
            }
        }
        return new LimitedSequenceIterator(this);
    }
}
