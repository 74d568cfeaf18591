package com.ixvonix.lib;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Small string-building steps of generated toString methods and log lines.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * builder and builderOf only delegate to newBuilder.
     */
    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    /** Appends the last value and the closing character and returns the text. */
    public static String finish(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishWith(StringBuilder sb, Object value, char end) {
        return finish(sb, value, end);
    }

    /** Splits the text at each delimiter, as Kotlin's String.split does. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        // false and 0 mean case-sensitive matching and no limit on the number of parts; empty
        // pieces between adjacent delimiters stay in the list.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
