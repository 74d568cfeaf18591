package com.ixvonix.lib;

/**
 * Ends a data class's toString: appends the last value and the closing character to the builder
 * and returns the text.
 */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    /**
     * Appends to the given builder itself. Example: "P(x=1, y=" with 2 and ')' gives "P(x=1,
     * y=2)".
     */
    public static String close(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
