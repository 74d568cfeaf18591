package com.ixvonix.lib;

/**
 * Steps of the generated toString methods.
 */
public final class StringUtil {
    private StringUtil() {
    }

    /** Appends the number and the closing character and gives the text. */
    public static String finishWithLong(StringBuilder builder, long value, char closing) {
        // The long is appended as decimal digits, not as a character.
        return builder.append(value).append(closing).toString();
    }
}
