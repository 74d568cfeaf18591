/*
 * Wraps a Throwable as a failure result, with a handled flag kept as an int, 1 or 0, so
 * handledUpdater can change it atomically through compare-and-set without a lock.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;

public class FailureResult {
    private volatile int _handled;
    @NotNull
    public static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(FailureResult.class, "_handled");

    @NotNull
    public final Throwable cause;

    public FailureResult(boolean handled, @NotNull Throwable cause) {
        super();
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    @Override
    @NotNull
    public final String toString() {
        // Uses the runtime class name, so each subclass prints its own name before the cause.
        return this.getClass().getSimpleName() + "[" + this.cause + ']';
    }
}
