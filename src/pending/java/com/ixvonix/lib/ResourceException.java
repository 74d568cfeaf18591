/*
 * Exception that carries an integer error code next to its message; the message-only constructor
 * sets the code to -1.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ResourceException extends BaseException {
    public final int errorCode;

    public ResourceException(@NonNull String message) {
        super(message, 0);
        errorCode = -1;
    }

    /**
     * This form uses the one-argument base constructor, unlike the others.
     */
    public ResourceException(int errorCode, @NonNull String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * The cause must itself be a ResourceException.
     */
    public ResourceException(int errorCode, @NonNull String message, @Nullable ResourceException cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public ResourceException(int errorCode, @NonNull String message, int i) {
        super(message, 0);
        this.errorCode = errorCode;
    }
}
