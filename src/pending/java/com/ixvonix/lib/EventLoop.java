/*
 * Base for a loop that queues dispatched tasks in a lazily created deque and runs them one per
 * call, while a packed use count decides when a requested shutdown may run.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class EventLoop extends DrawableProvider {
    public static final int INITIAL_FLAGS = 0;

    /**
     * Packs two counts: each unconfined use adds 2 to the 32nd power and each other use adds 1, so
     * one unconfined and three regular uses give 0x100000003.
     */
    public long useCount;
    public boolean shutdownRequested;

    @Nullable
    public TaskDeque<DispatchedTask<?>> taskQueue;

    public long nextEventTime() {
        // Runs at most one queued task as a side effect, then returns 0 if one ran or
        // Long.MAX_VALUE if the queue was empty or never created.
        return !this.processNextTask() ? Long.MAX_VALUE : 0L;
    }

    public final boolean processNextTask() {
        TaskDeque<DispatchedTask<?>> queue = this.taskQueue;
        if (queue == null) {
            return false;
        }
        DispatchedTask<?> task = (DispatchedTask<?>) (queue.isEmpty() ? null : queue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public void shutdown() {
    }

    public final void decrementUseCount(boolean unconfined) {
        this.useCount -= unconfined ? 0x100000000L : 1L;
        // shutdown runs only once the combined count reaches zero or below and a regular use has
        // set the shutdown flag.
        if (this.useCount > 0L) {
            return;
        }
        if (this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueueTask(@NotNull DispatchedTask<?> task) {
        TaskDeque<DispatchedTask<?>> queue = this.taskQueue;
        if (queue == null) {
            queue = new TaskDeque<>();
            this.taskQueue = queue;
        }
        queue.addLast(task);
    }

    public final boolean isUnconfinedLoopActive() {
        return this.useCount >= 0x100000000L;
    }

    public final void incrementUseCount(boolean unconfined) {
        this.useCount += unconfined ? 0x100000000L : 1L;
        if (!unconfined) {
            this.shutdownRequested = true;
        }
    }
}
