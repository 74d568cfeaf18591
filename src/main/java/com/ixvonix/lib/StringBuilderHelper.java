package com.ixvonix.lib;

/**
 * Builder steps of generated toString methods and log lines: each start method returns a
 * builder holding the given text; the end methods append the last value and the closing text.
 */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    /**
     * The other start methods all delegate here, so they give the same result.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder of(String start) {
        return newBuilder(start);
    }

    public static StringBuilder startWith(String start) {
        return newBuilder(start);
    }

    public static StringBuilder create(String start) {
        return newBuilder(start);
    }

    public static StringBuilder start(String start) {
        return newBuilder(start);
    }

    public static StringBuilder newStringBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newBuilder(start);
    }

    /**
     * The char is appended as a character, not as its number; a null value appends the text
     * "null".
     */
    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /**
     * Same as appendAndClose but with closing text; the builder passed in is changed as well.
     */
    public static String appendEnd(StringBuilder sb, Object value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
