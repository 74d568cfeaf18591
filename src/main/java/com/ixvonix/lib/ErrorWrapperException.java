/*
 * Wraps a CoroutineContext in an unchecked exception whose message is the context's string form.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

/**
 * Unchecked exception carrying a {@link CancellationCause}; no stack trace is captured.
 */
public final class ErrorWrapperException extends RuntimeException {

    @NotNull
    public final transient CoroutineContext error;

    public ErrorWrapperException(@NotNull CoroutineContext error) {
        this.error = error;
    }

    @NotNull
    @Override
    public Throwable fillInStackTrace() {
        // The trace is replaced with an empty array, so creating or throwing this records no
        // frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @NotNull
    @Override
    public String getLocalizedMessage() {
        return error.toString();
    }

}
