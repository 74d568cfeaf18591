/*
 * Holds two final values, either of which may be null, and gives the pair value semantics for
 * equality, hashing and printing.
 */
package com.ixvonix.lib;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * A pair of two values; two pairs are equal when both of their values are equal.
 */
public final class Pair2<A, B> implements Serializable {
    public final A first;
    public final B second;

    @Override
    @NotNull
    public String toString() {
        // Prints as (first, second), with a null value shown as null.
        return '(' + String.valueOf(this.first) + ", " + String.valueOf(this.second) + ')';
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair2)) return false;
        Pair2 otherPair = (Pair2) other;

        // areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.first, otherPair.first))
            return false;
        if (!Intrinsics.areEqual(this.second, otherPair.second))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int resultHash = this.first == null ? 0 : this.first.hashCode();
        // Example: hashes 1 and 2 give 1 * 31 + 2 = 33, and a null value counts as 0.
        return resultHash * 31 + (this.second != null ? this.second.hashCode() : 0);
    }

    public Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
