/*
 * Turns data of type T plus options into a signal string, or null.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SignalProvider<T> {
    @Nullable
    String generateSignal(@NotNull T data, @NotNull SignalOptions options);
}
