/*
 * Cancellation exception tied to a Job with an optional cause; equality and hashing are built from
 * message, job and cause, and no stack trace is captured.
 */
package com.ixvonix.lib;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException implements CancellationCauseProvider {

    /**
     * Transient, so serialization skips the job.
     */
    @NotNull
    public final transient Job job;

    public JobCancellationException(@NotNull String message, @Nullable Throwable cause, @NotNull Job job) {
        super(message);
        this.job = job;
        if (cause != null) {
            // initCause is called only for a non-null cause, leaving the cause unset otherwise.
            initCause(cause);
        }
    }

    @Override
    @Nullable
    public final Throwable getCancellationCause() {
        // Always returns null, whatever cause the constructor received.
        return null;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (other != this) {
            if (other instanceof JobCancellationException) {
                JobCancellationException that = (JobCancellationException) other;
                if (Intrinsics.areEqual(that.getMessage(), getMessage()) && Intrinsics.areEqual(that.job, this.job) && Intrinsics.areEqual(that.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public final Throwable fillInStackTrace() {
        // Stores an empty stack trace instead of capturing one, so creating this exception does
        // not walk the stack and a printed trace shows no frames.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // Throws if the message is null; the constructor's message parameter is marked non-null.
        Intrinsics.checkNotNull(message);
        int result = message.hashCode();
        result = result * 31 + this.job.hashCode();
        result = result * 31 + Objects.hashCode(getCause());
        return result;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        String base = super.toString();
        return builder.append(base).append("; job=").append(this.job).toString();
    }
}
