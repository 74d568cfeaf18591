package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SendChannel<E> {
    boolean close(@Nullable Throwable th);

    void invokeOnClose(@NotNull ComposeFunction1 handler);

    boolean isClosedForSend();

    @Nullable
    Object send(E e, @NotNull Continuation2<? super Unit> continuation);

    /**
     * Takes no continuation, so unlike send it cannot suspend; the outcome comes back as the
     * returned object.
     */
    @NotNull
    Object trySend(E e);
}
