/*
 * Exposes a static int table, which the static initializer sets to an empty array.
 */
package com.ixvonix.lib;

public final class CodecTables extends SerializerModule {
    public static final int[] table;

    static {
        char[] array = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
        int[] intArray = {};
        table = intArray;
    }
}
