/*
 * Builds an int array that grows. The constructor adopts the given array as its full contents, so
 * size starts at its length, and then ensures room for at least 10 slots. ensureCapacity grows the
 * backing array, and copyToArray returns just the first size elements.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class IntArrayBuilder extends BuilderChecks<int[]> {
    @NotNull
    public int[] data;
    public int size;

    public IntArrayBuilder(@NotNull int[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.data = bufferWithData;
        // Every element of the given array counts as content, so no trailing slots start out free.
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public final Object copyToArray() {
        // Trims to size, so spare capacity never leaks into the result.
        int[] copy = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
        return copy;
    }

    @Override
    public final void ensureCapacity(int i) {
        // Grows only when needed, to the larger of the request and double the current length. For
        // example, length 3 asked for 10 gives max(10, 6) = 10, and length 8 asked for 10 gives
        // 16. New slots are 0, and size is left unchanged.
        if (this.data.length < i) {
            int[] current = this.data;
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            int[] copy = Arrays.copyOf(current, i);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, newSize)");
            this.data = copy;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
