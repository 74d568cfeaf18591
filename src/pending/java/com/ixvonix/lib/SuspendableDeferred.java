/*
 * A coroutine-backed result exposed through AsyncResult. The await method delegates to
 * awaitInternal. The getValue method reads the completed value and casts it to T.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public class SuspendableDeferred<T> extends CoroutineBase<T> implements AsyncResult<T> {
    public SuspendableDeferred(@NotNull CoroutineContext cancellationCause, boolean active) {
        super(cancellationCause, active);
    }

    @Override
    @Nullable
    public final Object await(@NotNull Continuation<? super T> continuation) {
        // The result of awaitInternal is returned unchanged, whether it is the value or the
        // COROUTINE_SUSPENDED marker.
        Object result = awaitInternal((Continuation) continuation);
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public final T getValue() {
        // The cast to T is unchecked, so the stored value is not type-checked here.
        return (T) getCompletedValue();
    }
}
