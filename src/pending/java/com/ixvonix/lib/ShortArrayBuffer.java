/*
 * Growable short buffer that starts from a given array, counts all of that array's elements as
 * filled, and returns a copy trimmed to size from toArray.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShortArrayBuffer extends BuilderChecks<short[]> {
    @NotNull
    public short[] buffer;
    public int size;

    public ShortArrayBuffer(@NotNull short[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        ensureCapacity(10);
    }

    @Override
    public final Object toArray() {
        short[] ssArr = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(ssArr, "copyOf(this, newSize)");
        return ssArr;
    }

    /**
     * Grows to at least the requested capacity, or to double the current length when that is
     * larger. Example: length 4 with request 5 gives 8, and with request 20 gives 20. The
     * constructor requests 10, so a 3-element array becomes length 10 while size stays 3.
     */
    @Override
    public final void ensureCapacity(int i) {
        if (this.buffer.length < i) {
            int newSize = this.buffer.length * 2;
            if (i < newSize) {
                i = newSize;
            }
            short[] ssArrCopyOf = Arrays.copyOf(this.buffer, i);
            Intrinsics.checkNotNullExpressionValue(ssArrCopyOf, "copyOf(this, newSize)");
            this.buffer = ssArrCopyOf;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
