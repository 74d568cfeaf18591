/*
 * Sending side of a channel: send takes a Continuation as a suspending call, trySend returns a
 * result object at once, and close, invokeOnClose and isClosedForSend deal with the closed state.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel<E> {
    boolean close(@Nullable Throwable th);

    void invokeOnClose(@NotNull Function1 handler);

    boolean isClosedForSend();

    @Nullable
    Object send(E e, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Object trySend(E e);
}
