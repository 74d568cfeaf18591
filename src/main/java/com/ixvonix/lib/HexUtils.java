/*
 * Holds the sixteen uppercase hex digit characters, so index n, from 0 to 15, gives the digit for
 * value n.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HexUtils {
    @NotNull
    public static final char[] HEX_DIGITS;

    static {
        char[] digits = "0123456789ABCDEF".toCharArray();
        Intrinsics.checkNotNullExpressionValue(digits, "this as java.lang.String).toCharArray()");
        HEX_DIGITS = digits;
    }
}
