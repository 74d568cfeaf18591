/*
 * Checked exception built from a message, a cause, or both; the cause-only constructor takes a
 * ParserException.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public class LibraryException extends Exception {

    public LibraryException(String message) {
        super(message);
    }

    /**
     * Exception(Throwable) sets the message to cause.toString(), or to null when the cause is
     * null.
     */
    public LibraryException(@Nullable ParserException cause) {
        super(cause);
    }

    public LibraryException(String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
