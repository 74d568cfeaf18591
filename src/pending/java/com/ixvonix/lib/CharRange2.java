package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CharRange2 extends s00 implements ClosedRange {

    static {
        // Builds an empty range; the instance is not kept.
        new CharRange2('\u0001', '\0');
    }

    public CharRange2(char first, char last) {
        super(first, last);
    }

    public final boolean contains(char ch) {
        return Intrinsics.compare(b, ch) <= 0 && Intrinsics.compare(ch, c) <= 0;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof CharRange2)) {
            return false;
        }
        return isEmpty() && ((CharRange2) obj).isEmpty() || (b == ((CharRange2) obj).b && c == ((CharRange2) obj).c);
    }

    @Override
    public final Comparable getStart() {
        return Character.valueOf(b);
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : (b * 31) + c;
    }

    public final boolean isEmpty() {
        return Intrinsics.compare(b, c) > 0;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(b);
        sb.append("..");
        sb.append(c);
        return sb.toString();
    }

    @Override
    public final Comparable e() {
        return Character.valueOf(c);
    }
}
