package com.ixvonix.lib;

import androidx.annotation.MainThread;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Callback run on the main thread that processes a ResultContinuation and may return null.
 */
public interface ResultCallback2 {
    @Nullable
    @MainThread
    Object process(@NotNull ResultContinuation event);
}
