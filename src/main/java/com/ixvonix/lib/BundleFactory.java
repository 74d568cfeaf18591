package com.ixvonix.lib;

import android.os.Bundle;
import android.util.Log;

/**
 * Small helpers for event bundles, log lines, and enum constants that are stored as their
 * ordinal plus one (0 stands for no value).
 */
public final class BundleFactory {

    /**
     * A bundle holding one string, as the analytics events take it.
     */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Appends the value to the builder and logs the line at debug level.
     */
    public static void log(StringBuilder builder, String value, String tag) {
        // The value stays in the builder, so logging twice through the same builder repeats the
        // earlier text in the later line.
        builder.append(value);
        Log.d(tag, builder.toString());
    }

    /**
     * Appends the value to the builder and logs the line at error level.
     */
    public static void logError(StringBuilder builder, String value, String tag) {
        builder.append(value);
        Log.e(tag, builder.toString());
    }

    /**
     * The ordinal of a stored constant; stored value 1 is ordinal 0.
     */
    public static int ordinal(int value) {
        // No range check: a stored 0, which stands for no value, gives -1, and stored 3 gives
        // ordinal 2.
        return value - 1;
    }

    public static int hashCodeOf(int value) {
        // Integer.hashCode returns the int itself, so stored 3 hashes to 2 and stored 0 to -1.
        return Integer.hashCode(ordinal(value));
    }

    public static boolean sameResponseCode(int first, int second) {
        return first == second;
    }

    /**
     * The stored values of all constants of an enum with the given count: 1 to count.
     */
    public static int[] ordinalValues(int count) {
        // For count 3 this gives {1, 2, 3}; count 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
