package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuspendableDeferred<T> extends CoroutineBase<T> implements AsyncResult<T> {
    public SuspendableDeferred(@NotNull CancellationCause cancellationCause, boolean active) {
        super(cancellationCause, active);
    }

    @Override
    @Nullable
    public final Object await(@NotNull Continuation2<? super T> continuation) {
        // Whatever awaitInternal gives back, including a suspension marker, is returned without
        // unwrapping.
        Object result = awaitInternal((Continuation2) continuation);
        CoroutineState state = CoroutineState.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final T getValue() {
        // An unchecked cast; a wrong T fails only where the caller uses the value.
        return (T) getCompletedValue();
    }
}
