/*
 * Declares a test over a non-null key and a nullable value, together with a getContext method that
 * returns a CoroutineContext.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.CoroutineContext;

public interface ContextPredicate<R> {
    boolean test(@NotNull Object key, @Nullable Object value);

    @NotNull
    CoroutineContext getContext();
}
