/*
 * Growable short buffer that starts with a given array as its contents. ensureCapacity grows the
 * buffer by doubling it or by jumping to the requested size. build copies the first size elements
 * into a UShortArrayValue.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayBuilder extends BuilderChecks {

    @NotNull
    public short[] buffer;
    public int size;

    public ShortArrayBuilder(@NotNull short[] bufferWithData) {
        buffer = bufferWithData;
        // Every element of the supplied array counts as data, so the size starts at its full
        // length.
        size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public final int getSize() {
        return size;
    }

    @NotNull
    @Override
    public final Object build() {
        // Arrays.copyOf makes a new array, so later writes to the buffer do not change a value
        // that was already built.
        short[] copyOf = Arrays.copyOf(buffer, size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return new UShortArrayValue(copyOf);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        short[] sArr = buffer;
        if (sArr.length < requiredCapacity) {
            // The buffer grows to the larger of double its length and the required capacity: with
            // length 4, a need of 5 gives 8 and a need of 20 gives 20.
            int length = sArr.length * 2;
            if (requiredCapacity < length) {
                requiredCapacity = length;
            }
            short[] copyOf = Arrays.copyOf(sArr, requiredCapacity);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            buffer = copyOf;
        }
    }

}
