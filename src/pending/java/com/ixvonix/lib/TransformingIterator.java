package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator for the {@link TransformingSequence} class.
 * Transforms the elements from the source iterator using the provided {@link Callback4}.
 */
public final class TransformingIterator implements Iterator, KMappedMarker {

    @NotNull
    public final Iterator source;
    public final TransformingSequence parent;

    /**
     * Constructor for TransformingIterator.
     *
     * @param parent the TransformingSequence from which this iterator is derived.
     */
    public TransformingIterator(TransformingSequence parent) {
        this.parent = parent;
        // The source iterator is obtained once here; every next() on this iterator advances that
        // same source.
        this.source = parent.sequence.iterator();
    }

    /**
     * Checks if there are more elements in the source iterator.
     *
     * @return true if there are more elements; false otherwise.
     */
    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    /**
     * Returns the next element in the sequence after applying the transformation.
     *
     * @return the next transformed element.
     */
    @Override
    public final Object next() {
        Function1 transformer = parent.transformer;
        // The transformation is lazy, applied to one element per call. When the source is
        // exhausted, its next() fails before the transformer is invoked.
        return transformer.invoke(this.source.next());
    }

    /**
     * Throws an {@link UnsupportedOperationException} as remove is not supported.
     */
    @Override
    public final void remove() {
        // Removal always fails, even when the source iterator supports it.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
