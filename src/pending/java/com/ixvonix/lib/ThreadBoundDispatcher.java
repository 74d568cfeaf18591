/*
 * An EventLoop that must report its worker thread. By default, delayed tasks are handed to
 * DelayedTaskExecutor.INSTANCE rather than queued on that thread, and subclasses may override
 * this.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class ThreadBoundDispatcher extends EventLoop {
    @NotNull
    public abstract Thread getWorkerThread();

    public void dispatchAfter(long time, @NotNull DelayedEventLoop.DelayedTask task) {
        // Scheduling goes through the shared executor, so the time and task are passed on
        // unchanged.
        DelayedTaskExecutor.INSTANCE.schedule(time, task);
    }
}
