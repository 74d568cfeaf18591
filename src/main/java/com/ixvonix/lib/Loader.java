/*
 * Declares one Kotlin-style suspending load call: the caller passes a Continuation and gets a
 * nullable Object back.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Loader {
    @Nullable
    Object load(@NotNull Continuation<? super Unit> continuation);
}
