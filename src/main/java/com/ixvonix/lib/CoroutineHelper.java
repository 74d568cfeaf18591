package com.ixvonix.lib;

/**
 * Number and text helpers, and the switch the splash screen sets for the classic flavors.
 */
public final class CoroutineHelper {

    /**
     * False until set; static, so it holds for the whole process.
     */
    public static boolean enabled;

    /**
     * Rounds to the nearest int, halves rounding up: 2.5f gives 3. NaN cannot be rounded and
     * throws.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Halves round up, so -2.5f gives -2; values beyond the int range clamp to
        // Integer.MIN_VALUE or Integer.MAX_VALUE.
        return Math.round(value);
    }

    /**
     * True for null, empty, or whitespace-only text.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            // Character.isWhitespace does not count the no-break space U+00A0, so such text is not
            // blank.
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
