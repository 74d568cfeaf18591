package com.ixvonix.lib;

import androidx.annotation.NonNull;

/**
 * Unchecked exception for validation failures.
 */
public final class ValidationException extends RuntimeException {

    /**
     * @param theMessage the exception's message
     */
    public ValidationException(@NonNull String theMessage) {
        super(theMessage);
    }

    /**
     * @param theMessage the exception's message
     * @param theCause the exception's cause
     */
    public ValidationException(@NonNull String theMessage, @NonNull ClassCastException theCause) {
        super(theMessage, theCause);
    }
}
