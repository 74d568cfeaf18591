/*
 * Runs each submitted task at once on the calling thread inside execute, so the task has finished
 * when execute returns; INSTANCE is a shared instance.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public final class DirectExecutor implements Executor {
    @NotNull
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override  // java.util.concurrent.Executor
    public final void execute(@NotNull Runnable runnable) {
        runnable.run();
    }
}
