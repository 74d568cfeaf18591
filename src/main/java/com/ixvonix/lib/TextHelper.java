package com.ixvonix.lib;

/**
 * Joins the parts of a message in order.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static String concat(String first, Object second, String third, Object fourth) {
        // A null part shows as the text "null".
        return first + second + third + fourth;
    }
}
