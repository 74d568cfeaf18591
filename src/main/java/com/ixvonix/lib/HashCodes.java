package com.ixvonix.lib;

/**
 * One step of a generated hashCode: the value's hash is added to the running result, which is
 * then multiplied by the factor (31 in data classes).
 */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int value, int result, int factor) {
        // Integer.hashCode(value) is the value itself: combine(5, 0, 31) is 155. Overflow wraps
        // silently.
        return (result + Integer.hashCode(value)) * factor;
    }

    /** As {@link #combine}; a null value adds 0. */
    public static int mix(Object value, int result, int factor) {
        return (result + (value == null ? 0 : value.hashCode())) * factor;
    }
}
