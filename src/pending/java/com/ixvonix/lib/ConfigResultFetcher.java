/*
 * A suspending fetch that yields a DrawableResult, plus a factory that may return null instead of
 * a FetchCall.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface ConfigResultFetcher {
    @Nullable
    Object fetch(@NotNull Continuation<? super DrawableResult> continuation);

    interface Factory {
        @Nullable
        FetchCall create(@NotNull FetchRequest request, @NotNull FetchOptions options);
    }
}
