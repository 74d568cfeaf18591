package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

/**
 * Implementation of a {@link Sequence} that transforms its elements with a {@link Callback4}.
 *
 * @param <T> the input type of the sequence
 * @param <R> the output type of the sequence
 */
public final class TransformingSequence<T, R> implements Sequence<R> {
    
    @NotNull
    public final Sequence<T> sequence;
    @NotNull
    public final Function1<T, R> transformer;

    /**
     * Initializes the {@link TransformingSequence} with an input {@link Sequence} and a transformation function.
     *
     * @param sequence    the input sequence of elements of type T
     * @param transformer the function to transform elements of type T into elements of type R
     */
    public TransformingSequence(@NotNull Sequence<? extends T> sequence, @NotNull Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        // The wildcard types are narrowed by unchecked casts; this holds because elements are only
        // read from the sequence and only passed into the transformer.
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    /**
     * Returns a new iterator for this sequence.
     *
     * @return an {@link Iterator} for the transforming sequence
     */
    @NotNull
    @Override
    public final Iterator<R> iterator() {
        // Each call opens a new iterator on the source sequence, so this sequence can be iterated
        // again when the source allows it.
        return new TransformingIterator(this);
    }
}
