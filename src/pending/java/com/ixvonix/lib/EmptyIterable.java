/*
 * Shared empty sequence: iterating yields nothing, and drop or take with any count returns the
 * same singleton, because trimming an empty sequence leaves it empty.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.sequences.Sequence;

public final class EmptyIterable implements Sequence, TrimmableSequence {
    @NotNull
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    @NotNull
    public final Iterator iterator() {
        return NoItemsIterator.INSTANCE;
    }

    @Override
    public final Sequence drop(int count) {
        return INSTANCE;
    }

    @Override
    public final Sequence take(int count) {
        return INSTANCE;
    }
}
