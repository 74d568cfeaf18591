package com.ixvonix.lib;

/**
 * Small checks shared by the app's code.
 */
public final class MiscHelpers {
    private MiscHelpers() {
    }

    /** Checks that an index into a fixed table is not negative. */
    public static void checkRange(int index) {
        // Only the lower bound is checked. An index past the table's end is not caught here.
        if (index < 0) {
            throw new IndexOutOfBoundsException("index " + index);
        }
    }
}
