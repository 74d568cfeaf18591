package com.ixvonix.lib;

/**
 * Steps of the generated hashCode and toString methods.
 */
public final class HashUtil {
    private HashUtil() {
    }

    /** Adds the value's hash (0 for null) to the running hash and multiplies by [factor]. */
    public static int mixHash(Object value, int hash, int factor) {
        // mixHash("a", 0, 31) is 97 × 31 = 3007. Overflow wraps.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Appends the value and the closing character and gives the text. */
    public static String finishWithString(StringBuilder builder, String value, char closing) {
        // With the builder holding "Gift(id=", the value "7" and ')', this gives "Gift(id=7)".
        return builder.append(value).append(closing).toString();
    }
}
