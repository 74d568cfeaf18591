/*
 * Small static helpers with no shared state. One builds RelativeLayout params, several build
 * strings from a prefix and an int or from a format, and two map the codes 1 to 4 to matching
 * opening and closing bracket characters.
 */
package com.ixvonix.lib;

import android.widget.RelativeLayout;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds unrelated static string helpers.
 */
public final class StringFormatter {

    /**
     * Width and height go to the constructor unchanged, and one anchorless rule verb is added.
     */
    public static RelativeLayout.LayoutParams apply(int width, int height, int addRule) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(addRule);
        return layoutParams;
    }

    /**
     * A prefix of "item" and 7 give "item7", the same result as concat.
     */
    public static String apply(String prefix, int suffix) {
        StringBuilder stringBuilder = new StringBuilder(prefix);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Intrinsics throws a NullPointerException naming expression when value is null. Otherwise
     * this returns a new builder holding start, so a start of "id=" gives a builder reading "id="
     * that is ready for more appends.
     */
    public static StringBuilder apply(String value, String expression, String start) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
        StringBuilder tag = new StringBuilder();
        tag.append(start);
        return tag;
    }

    public static String concat(String first, int second) {
        return first + second;
    }

    /** String.format over the first count arguments, e.g. "%.1fK+ " and 2.35f give "2.4K+ ". */
    public static String format(Object[] args, int count, String format, String expression) {
        // Arrays.copyOf cuts args down to count, or pads with nulls when count exceeds their
        // length; a count of 0 formats with no arguments.
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public StringFormatter() {
    }

    /**
     * Codes 1 and 3 give '{', and 2 and 4 give '['. Any other code runs throw null, which raises
     * NullPointerException. fromValue returns the closing character for the same code, so each
     * code from 1 to 4 yields a matching pair.
     */
    public static char valueOf(int from) {
        switch (from) {
            case 1:
                return '{';
            case 2:
                return '[';
            case 3:
                return '{';
            case 4:
                return '[';
            default:
                throw null;
        }
    }

    public static char fromValue(int value) {
        switch (value) {
            case 1:
                return '}';
            case 2:
                return ']';
            case 3:
                return '}';
            case 4:
                return ']';
            default:
                throw null;
        }
    }

}
