/*
 * Sends a coroutine failure to the context's CoroutineExceptionHandler if one is present, and
 * otherwise to ContextUtils.handleUncaughtException.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineErrorDispatcher {
    public static final void handleCoroutineException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        try {
            CoroutineExceptionHandler handler = context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable handlerError) {
            if (exception != handlerError) {
                RuntimeException e = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
                e.addSuppressed(exception);
                exception = e;
            }
            ContextUtils.handleUncaughtException(context, exception);
            return;
        }
        ContextUtils.handleUncaughtException(context, exception);
    }
}
