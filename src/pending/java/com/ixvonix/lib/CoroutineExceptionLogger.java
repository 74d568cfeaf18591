/*
 * A coroutine context element registered as the exception handler; its handler drops every
 * exception it receives and leaves the stored owner unused.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionLogger
extends ContextElement
implements ExceptionHandler {
    public final ErrorSink owner;

    @Override
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable throwable) {
        // exceptions are ignored
    }

    public CoroutineExceptionLogger(ErrorSink owner) {
        // Registering under the handler key is what lets a context lookup for that key return this
        // element.
        super(ExceptionHandler.Key.INSTANCE);
        this.owner = owner;
    }
}
