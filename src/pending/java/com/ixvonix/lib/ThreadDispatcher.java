/*
 * Per-thread ProgressCallback lookup: getDispatcher returns the callback set for the current
 * thread, or DefaultProgressCallback.INSTANCE when none is set.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ThreadDispatcher {
    @NotNull
    public final static ThreadLocal<ProgressCallback<Thread>> dispatcher = new ThreadLocal<>();

    public static @NotNull ProgressCallback<Thread> getDispatcher() {
        ProgressCallback<Thread> progressCallback = dispatcher.get();
        if (progressCallback == null) {
            progressCallback = DefaultProgressCallback.INSTANCE;
        }
        return progressCallback;
    }
}
