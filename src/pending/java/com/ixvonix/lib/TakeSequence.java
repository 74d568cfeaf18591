package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class TakeSequence<T> implements Sequence<T>, SequenceWithCount<T> {
    public final int count;

    @NotNull
    public final Sequence<T> sequence;

    public TakeSequence(@NotNull Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>)sequence;
        this.count = count;
        if (!(count >= 0)) {
            throw new IllegalArgumentException(StringBuilders.concat("count must be non-negative, but was ", count, '.').toString());
        }
    }

    @Override
    @NotNull
    public final Sequence<T> drop(int n) {
        // Dropping n more from a sequence that already skips count means skipping count + n of the
        // source. If the sum overflows below zero, the drop wraps this sequence instead.
        int i = this.count + n;
        if (i >= 0) {
            return new TakeSequence<T>(this.sequence, i);
        }
        return (Sequence<T>)new TakeSequence<T>((Sequence<? extends T>)this, n);
    }

    @NotNull
    @Override
    public final Iterator<T> iterator() {
        // Skips the first "count" elements of the source before yielding any.
        return (Iterator<T>)new Iterator<T>() {
            @NotNull
            public final Iterator<T> iterator = (Iterator<T>)sequence.iterator();
            // The skip runs lazily, on the first hasNext or next call, and only once because
            // remaining reaches zero.
            public int remaining = count;

            @Override
            public final boolean hasNext() {
                while (this.remaining > 0) {
                    Iterator<T> iterator = this.iterator;
                    if (!iterator.hasNext()) {
                        // A source shorter than count just yields nothing; no error is raised.
                        break;
                    }
                    iterator.next();
                    --this.remaining;
                }
                return this.iterator.hasNext();
            }

            @Override
            public final T next() {
                while (this.remaining > 0) {
                    Iterator<T> iterator = this.iterator;
                    if (!iterator.hasNext()) {
                        break;
                    }
                    iterator.next();
                    this.remaining--;
                }
                // Once the source runs out this throws NoSuchElementException from the source
                // iterator.
                return this.iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }

    @NotNull
    @Override
    public final Sequence<T> take(int n) {
        int i = this.count;
        // Taking n after skipping count covers source indices count up to count + n. Example:
        // count 3, n 4 gives 3 to 7.
        int i2 = i + n;
        if (i2 < 0) {
            // On int overflow it falls back to limiting this sequence rather than building an
            // index range.
            return new LimitedSequence<>(this, n);
        }
        return new SubSequence<>(this.sequence, i, i2);
    }
}
