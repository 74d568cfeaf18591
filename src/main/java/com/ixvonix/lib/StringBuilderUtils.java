package com.ixvonix.lib;

/**
 * Small string-building steps the generated toString and log code uses.
 */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** A builder that starts with the text. */
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    /**
     * Same as create and begin: each call gives a new builder.
     */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder begin(String start) {
        return new StringBuilder(start);
    }

    /** Appends the value and the closing text, and gives the whole text. */
    public static String end(StringBuilder builder, Object value, String closing) {
        return builder.append(value).append(closing).toString();
    }

    /**
     * finish and the String appendAndBuild both go through end, so they behave the same.
     */
    public static String finish(StringBuilder builder, Object value, String closing) {
        return end(builder, value, closing);
    }

    public static String appendAndBuild(StringBuilder builder, Object value, String closing) {
        return end(builder, value, closing);
    }

    /**
     * The char is appended as a character; a null value appears as "null".
     */
    public static String appendAndBuild(StringBuilder builder, Object value, char closing) {
        return builder.append(value).append(closing).toString();
    }

    /**
     * Same as the char appendAndBuild. The builder passed in is changed, so it cannot be reused
     * for another text.
     */
    public static String appendAndClose(StringBuilder builder, Object value, char closing) {
        return builder.append(value).append(closing).toString();
    }
}
