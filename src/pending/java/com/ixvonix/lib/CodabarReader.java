/*
 * Holds a 20-character symbol alphabet and a 20-entry integer table, both used by index, plus a
 * linear search for a character in an array.
 */
package com.ixvonix.lib;

public final class CodabarReader extends SerializerModule {
    public static final char[] alphabet = "0123456789-$:/.+ABCD".toCharArray();
    /**
     * Entry i here belongs to alphabet[i], so the two arrays must stay the same length and in the
     * same order.
     */
    public static final int[] encodingTable = {0x3, 0x6, 0x9, 0x60, 0x12, 0x42, 0x21, 0x24, 0x30, 0x48, 0xC, 0x18, 0x45, 0x51, 0x54, 0x15, 0x1A, 0x29, 0xB, 0xE};

    /**
     * Scans from the start and returns true at the first match. It returns false for an empty
     * array or when no element equals ch.
     */
    public static boolean containsChar(char[] arr, char ch) {
        for (char current : arr) {
            if (current == ch) {
                return true;
            }
        }
        return false;
    }
}
