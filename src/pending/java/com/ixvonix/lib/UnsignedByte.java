/*
 * Wraps a byte and treats it as unsigned for comparison and text, while equality and hashing use
 * the raw signed byte. The two views agree because masking with 255 is one-to-one.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedByte implements Comparable {
    @NotNull
    public static String toUnsignedString(byte value) {
        // Masking with 255 maps negative bytes to 128–255. For example, (byte) -1 becomes "255".
        return String.valueOf(value & 255);
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares the masked values, so 0x80 sorts above 0x7F.
        return Intrinsics.compare(this.value & 255, ((UnsignedByte) obj).value & 255);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value;
    }

    @Override
    public final int hashCode() {
        return Byte.valueOf(this.value).hashCode();
    }

    @Override
    @NotNull
    public final String toString() {
        return toUnsignedString(this.value);
    }

    public UnsignedByte(byte value) {
        this.value = value;
    }

    /**
     * The byte is stored signed, so mask it with 255 to get its value from 0 to 255.
     */
    public final byte value;
}
