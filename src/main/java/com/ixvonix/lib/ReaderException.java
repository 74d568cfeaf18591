/*
 * Reader error type with no state of its own; each of its three constructors passes its arguments
 * straight to JsonEncodingError.
 */
package com.ixvonix.lib;

public final class ReaderException extends JsonEncodingError {
    private static final long serialVersionUID = 1;

    public ReaderException(String message) {
        super(message);
    }

    public ReaderException(String message, Throwable t) {
        super(message, t);
    }

    public ReaderException(Exception e) {
        super(e);
    }
}
