/*
 * Suspending delay helper for coroutines: it suspends the caller and asks the context's Delay to
 * resume it after the timeout.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineUtilsKt {
    @Nullable
    public static final Object delay(long timeMillis, @NotNull Continuation<? super Unit> continuation) {
        // A zero or negative delay returns at once without suspending.
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(1, JsonElementFactory.intercepted(continuation));
        cancellable.initCancellability();
        // Long.MAX_VALUE schedules nothing, so the coroutine stays suspended until it is
        // cancelled.
        if (timeMillis < Long.MAX_VALUE) {
            asContinuationInterceptor(cancellable.context).scheduleResumeAfterDelay(timeMillis, cancellable);
        }
        Object result = cancellable.getResult();
        // While the coroutine is suspended, the COROUTINE_SUSPENDED marker must go back to the
        // caller; otherwise the delay has already ended and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @NotNull
    public static final Delay asContinuationInterceptor(@NotNull CoroutineContext context) {
        CoroutineContext.Element element = context.get(ContinuationInterceptorKey.Companion.KEY);
        Delay delay = element instanceof Delay ? (Delay) element : null;
        // Uses the default Delay when the context has no interceptor or its interceptor does not
        // implement Delay.
        return delay == null ? DelayDefaults.DEFAULT : delay;
    }
}
