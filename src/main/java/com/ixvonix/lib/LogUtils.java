/*
 * String-building helpers for log messages. Some return a finished String and some return the
 * builder for more appends. logElapsed appends the milliseconds since a start time and sends the
 * text to AppLog.info.
 */
package com.ixvonix.lib;

public final class LogUtils {

    public static String concat3(String a, String b, String c) {
        return (a + b) + c;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the added text after the returned
     * snapshot is taken.
     */
    public static String appendLongAndString(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendBoolAndChar(StringBuilder builder, boolean value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Returns the builder itself rather than a String, so callers can keep appending before
     * converting.
     */
    public static StringBuilder newBuilder(String prefix, long value, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    public static StringBuilder concat5Builder(String a, String b, String c, String d, String e) {
        StringBuilder builder = new StringBuilder();
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        builder.append(e);
        return builder;
    }

    public static String statusName(int status) {
        // Maps 1, 2 and 3 to names. Any other code, including 0, yields the text "null", not a
        // null reference.
        return status == 1 ? "OK" : status == 2 ? "BAD_CONFIG" : status == 3 ? "AUTH_ERROR" : "null";
    }

    /**
     * Example: with startTime 1000 ms before now and suffix " ms", this appends "1000 ms" and then
     * logs the builder's whole content under tag.
     */
    public static void logElapsed(long startTime, StringBuilder builder, String suffix, String tag) {
        builder.append(System.currentTimeMillis() - startTime);
        builder.append(suffix);
        AppLog.info(tag, builder.toString());
    }

    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
    }

    public LogUtils() {}
}
