package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Unchecked exception carrying a {@link CancellationCause}; no stack trace is captured.
 */
public final class ErrorWrapperException extends RuntimeException {

    @NotNull
    public final transient CancellationCause error;

    public ErrorWrapperException(@NotNull CancellationCause error) {
        this.error = error;
    }

    @NotNull
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @NotNull
    @Override
    public String getLocalizedMessage() {
        return error.toString();
    }

}
