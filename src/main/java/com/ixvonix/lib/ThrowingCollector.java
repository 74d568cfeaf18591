/*
 * Flow collector that fails on the first value it receives by rethrowing the throwable it was
 * built with. sneakyThrow casts to an inferred unchecked type parameter, so a checked exception
 * leaves emit without a throws clause; its RuntimeException return type only lets emit write
 * throw, and it never returns.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector implements FlowCollector<Object> {
    @NotNull
    public final Throwable error;

    public ThrowingCollector(@NotNull Throwable th) {
        this.error = th;
    }

    @Override
    @Nullable
    public final Object emit(@Nullable Object obj, @NotNull Continuation<? super Unit> continuation) {
        throw sneakyThrow(this.error);
    }

    // Rethrows the stored throwable without declaring its checked type
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
