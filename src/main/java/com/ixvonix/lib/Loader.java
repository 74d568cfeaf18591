package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Returns a nullable Object; callers must accept null.
 */
public interface Loader {
    @Nullable
    Object load(@NotNull Continuation2<? super Unit> continuation);
}
