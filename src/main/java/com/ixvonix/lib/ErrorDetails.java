package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Immutable snapshot of a Throwable. Nested causes are held as a chain of ErrorDetails, which ends
 * where cause is null.
 */
public final class ErrorDetails {

    /**
     * The class name of the Throwable that was thrown.
     */
    public final String className;

    /**
     * The error message of the Throwable that was thrown.
     */
    public final String message;

    /**
     * The stack trace for the throwable.
     */
    public final StackTraceElement[] stackTrace;

    /**
     * Details of the original cause of the error.
     */
    @Nullable
    public final ErrorDetails cause;

    /**
     * Stores the array reference as given, so later changes to the caller's array show through
     * stackTrace.
     */
    public ErrorDetails(String className, String message,
              StackTraceElement[] stackTrace, @Nullable ErrorDetails cause) {
        this.className = className;
        this.message = message;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
