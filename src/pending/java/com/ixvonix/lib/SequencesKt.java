/*
 * Static factories that build Kotlin sequences from an iterator, from a seed plus a next function,
 * or from varargs. They return the shared empty sequence where there is nothing to produce.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public class SequencesKt extends ServerDataStore {
    @NotNull
    public static final <T> Sequence<T> asSequence(@NotNull final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");
        // Every iterator() call returns the same iterator, so the underlying elements can be
        // walked only once; the result is wrapped in ConstrainedSequence.
        Sequence sequence = new Sequence<T>() {

            @Override
            @NotNull
            public final Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        return sequence instanceof ConstrainedSequence ? sequence : new ConstrainedSequence<>(sequence);
    }

    @NotNull
    public static final Sequence generateSequence(@NotNull Function1 callback4, @Nullable final Object obj) {
        Intrinsics.checkNotNullParameter(callback4, "nextFunction");
        // A null seed yields the empty sequence and nextFunction is never called; otherwise the
        // seed is wrapped in ConstantSupplier for GeneratedSequence.
        return obj == null ? EmptyIterable.INSTANCE : new GeneratedSequence<>(new ConstantSupplier(obj), callback4);
    }

    @NotNull
    public static final <T> Sequence<T> sequenceOf(@NotNull T... tArr) {
        // An empty array yields EmptyIterable.INSTANCE; any other array is wrapped in
        // ArraySequence.
        return tArr.length == 0 ? EmptyIterable.INSTANCE : tArr.length == 0 ? EmptyIterable.INSTANCE : new ArraySequence(tArr);
    }
}
