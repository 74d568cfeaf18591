/*
 * A result produced asynchronously: its value or error can be read directly, or await suspends to
 * get the value.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface AsyncResult<T> extends BaseResult{

    T getValue();

    @Nullable
    Throwable getError();


    @Nullable
    Object await(@NotNull Continuation<? super T> continuation);
}
