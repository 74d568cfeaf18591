/*
 * Sequence type that adds count-based drop and take, each returning another ItemSequence.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface SequenceWithCount<T> extends ItemSequence<T> {
    @NotNull
    ItemSequence<T> drop(int count);

    @NotNull
    ItemSequence<T> take(int count);
}
