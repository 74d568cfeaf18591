/*
 * Growable byte buffer that starts from a given array and counts that array's whole length as
 * filled. toArray copies the first size bytes out as an UnsignedByteArray.
 */
package com.ixvonix.lib;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBuilder extends BuilderChecks {
    @NotNull
    public byte[] data;
    public int size;

    public ByteArrayBuilder(@NotNull byte[] bytes) {
        this.data = bytes;
        this.size = bytes.length;
        // For a source shorter than 10 bytes, data is replaced by a larger copy, and size keeps
        // the source length.
        ensureCapacity(10);
    }

    @Override // com.ixvonix.lib.BuilderChecks
    public final Object toArray() {
        // Only the first size bytes are copied, so spare capacity added by growth is dropped from
        // the result.
        byte[] copyOf = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
        return new UnsignedByteArray(copyOf);
    }

    @Override // com.ixvonix.lib.BuilderChecks
    public final void ensureCapacity(int i) {
        byte[] bytes = this.data;
        if (bytes.length < i) {
            // Grow to at least double the current length
            int length = bytes.length * 2;
            // Example: length 4 and request 10 double to 8, which is under 10, so the new length
            // is 10; a request of 6 gives 8.
            if (i < length) {
                i = length;
            }
            byte[] copyOf = Arrays.copyOf(bytes, i);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
            this.data = copyOf;
        }
    }

    @Override // com.ixvonix.lib.BuilderChecks
    public final int getSize() {
        return this.size;
    }
}
