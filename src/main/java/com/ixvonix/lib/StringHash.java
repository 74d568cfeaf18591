package com.ixvonix.lib;

/**
 * One step of a data class hashCode over a non-null String field: (result + value.hashCode()) *
 * prime.
 */
public final class StringHash {
    private StringHash() {
    }

    public static int add(String value, int result, int prime) {
        // Throws on a null value; int overflow wraps, which hashCode allows.
        return (result + value.hashCode()) * prime;
    }
}
