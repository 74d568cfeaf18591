package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/**
 * Null-safe string comparisons of the kind Kotlin's == and isNullOrEmpty compile to.
 */
public final class StringChecks {
    private StringChecks() {
    }

    /** Whether both are null or both hold the same text. */
    public static boolean matches(@Nullable String a, @Nullable String b) {
        // The null test comes first, so a null a never calls equals; a non-null a with a null b
        // gives false.
        return a == null ? b == null : a.equals(b);
    }

    /** Same as matches. */
    public static boolean equal(@Nullable String a, @Nullable String b) {
        return matches(a, b);
    }

    /** Whether the text is null or empty. */
    public static boolean isEmptyText(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }
}
