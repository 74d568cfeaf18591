package com.ixvonix.lib;

/**
 * String joining helpers, and the names of the stored ad types.
 */
public final class StringConcat {
    private StringConcat() {
    }

    /** The two texts one after the other. */
    public static String concat(String first, String second) {
        // A null text appears as "null" in the result instead of throwing.
        return first + second;
    }

    /** A builder that starts with the character. */
    public static StringBuilder builderOf(char start) {
        return new StringBuilder().append(start);
    }

    /** A builder that starts with both texts. */
    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    /** The format name of a stored ad type (see AdTypes). */
    public static String typeName(int type) {
        // typeName and adTypeName give the same name; both go through AdTypes.nameOf.
        return AdTypes.nameOf(type);
    }

    public static String adTypeName(int type) {
        return AdTypes.nameOf(type);
    }
}
