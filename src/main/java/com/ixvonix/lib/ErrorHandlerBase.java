package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/**
 * Error hook that also serves as a one-argument callback taking a Throwable.
 */
public abstract class ErrorHandlerBase extends HandlerNode implements Callback4<Throwable, Unit> {
    public abstract void handleError(@Nullable Throwable th);
}
