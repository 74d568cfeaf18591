package com.ixvonix.lib;

import java.math.BigDecimal;

/**
 * Limits on number strings read from JSON, so a hostile document cannot make number parsing take
 * unbounded time or memory.
 */
public final class Assertions2 {
    private static final int MAX_NUMBER_STRING_LENGTH = 10_000;

    private Assertions2() {
    }

    /** Throws NumberFormatException for a number string longer than 10,000 characters. */
    public static void checkNumberString(String s) {
        if (s.length() > MAX_NUMBER_STRING_LENGTH) {
            // Only the first 30 characters go into the message; a string this long always has
            // them.
            throw new NumberFormatException("Number string too large: " + s.substring(0, 30) + "...");
        }
    }

    /** Parses a decimal after the length check, rejecting exponents of 10,000 or more. */
    public static BigDecimal parseBigDecimal(String s) throws NumberFormatException {
        checkNumberString(s);
        BigDecimal decimal = new BigDecimal(s);
        // Scale is the negated exponent: "1E-5000" has scale 5000 and passes, while "1E10000" has
        // scale -10000 and fails. The cast to long keeps the absolute value of Integer.MIN_VALUE
        // positive.
        if (Math.abs((long) decimal.scale()) >= MAX_NUMBER_STRING_LENGTH) {
            throw new NumberFormatException("Number has unsupported scale: " + s);
        }
        return decimal;
    }
}
