/*
 * Wraps a short and treats its 16 bits as an unsigned value from 0 to 65535 for text and ordering.
 * Equality and hashing use the raw short, which gives the same results because the mapping is
 * one-to-one.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @NotNull
    public static String asString(short s) {
        // Masking with 65535 widens the value without sign extension, so (short) -1 prints as
        // 65535.
        return String.valueOf(65535 & s);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        // The cast is unchecked, so comparing against any other class throws ClassCastException.
        short otherValue = ((UnsignedShort) other).value;
        // Example: -1 masks to 65535 and 1 stays 1, so -1 sorts after 1.
        return Intrinsics.compare(65535 & this.value, otherValue & 65535);
    }

    @Override
    public final boolean equals(Object obj) {
        short s = this.value;
        if (!(obj instanceof UnsignedShort) || s != ((UnsignedShort) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    @NotNull
    public final String toString() {
        return asString(this.value);
    }
}
