/*
 * Callers await translate as a Kotlin suspend function from string to string, and isReady reports
 * a boolean.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public interface StringSource {
    @Nullable
    Object translate(@NotNull String str, @NotNull Continuation<? super String> continuation);

    boolean isReady();
}
