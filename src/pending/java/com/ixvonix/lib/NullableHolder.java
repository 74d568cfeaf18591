/*
 * Bridges a callback API to a suspending await. handleSuccess completes the holder with the
 * result, handleError completes it with a FailureResult wrapping the exception, and await suspends
 * through awaitValue until one of them has run. The optional parent Job is attached in the
 * constructor, and each handler returns what tryComplete returns.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.Job;

public final class NullableHolder<T> extends ChildHandle implements TaskCallback<T> {
    public NullableHolder(@Nullable Job job) {
        super(true);
        attachParent(job);
    }

    @Override
    @Nullable
    public final Object await(@NotNull Continuation<? super T> continuation) {
        Object result = awaitValue(continuation);
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final boolean handleSuccess(T result) {
        return tryComplete(result);
    }

    @Override
    public final boolean handleError(@NotNull Throwable exception) {
        return tryComplete(new FailureResult(false, exception));
    }

    @Override
    public final T getCompleted() {
        return (T) getCompletedValue();
    }
}
