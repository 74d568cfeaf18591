package com.ixvonix.lib;

import java.util.Arrays;

/**
 * Formats the first [count] of the arguments with the given pattern (String.format).
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    /** [expression] is the source text of the call, kept for messages; it is not used. */
    public static String format(Object[] args, int count, String pattern, String expression) {
        // Only the first count arguments reach the pattern. A count above args.length pads with
        // nulls.
        return String.format(pattern, Arrays.copyOf(args, count));
    }
}
