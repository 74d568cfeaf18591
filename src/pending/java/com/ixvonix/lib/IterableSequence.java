/*
 * Presents a Java Iterable as a Kotlin Sequence by handing iteration straight to it.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;

/**
 * Each iterator() call asks the wrapped iterable afresh.
 */
public final class IterableSequence implements Sequence<Object> {

    public final Iterable iterable;

    public IterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override
    @NotNull
    public final Iterator<Object> iterator() {
        // Traversing more than once works only if the wrapped iterable supports repeated
        // iterator() calls.
        return this.iterable.iterator();
    }
}
