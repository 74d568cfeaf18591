/*
 * Growable boolean buffer that starts from an existing array and counts all of its elements as
 * content; build returns a copy trimmed to size.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BooleanArrayBuilder extends BuilderChecks<boolean[]> {

    @NotNull
    public boolean[] buffer;
    public int size;

    public BooleanArrayBuilder(@NotNull boolean[] zArr) {
        Intrinsics.checkNotNullParameter(zArr, "bufferWithData");
        this.buffer = zArr;
        this.size = zArr.length;
        // Guarantees room for at least ten entries. A three-element array grows to length 10 here,
        // while the size stays 3.
        ensureCapacity(10);
    }

    @Override
    public final Object build() {
        // The copy keeps later writes to the buffer from changing a result that was already built.
        boolean[] copyOf = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return copyOf;
    }

    /**
     * Growth takes the larger of the requested capacity and double the current length: length 3
     * asked for 10 gives 10, while length 8 asked for 9 gives 16.
     */
    @Override
    public final void ensureCapacity(int i) {
        boolean[] zArr = this.buffer;
        if (zArr.length < i) {
            int length = zArr.length * 2;
            if (i < length) {
                i = length;
            }
            boolean[] copyOf = Arrays.copyOf(zArr, i);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
