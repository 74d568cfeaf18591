/*
 * Unchecked exception for JSON encoding failures, built from a message, a message with a cause, or
 * a wrapped exception.
 */
package com.ixvonix.lib;

public class JsonEncodingError extends RuntimeException {
    public static final long serialVersionUID = -4086729973971783390L;

    public JsonEncodingError(String message) {
        super(message);
    }

    public JsonEncodingError(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonEncodingError(Exception e) {
        super(e);
    }
}
