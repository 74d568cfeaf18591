/*
 * Abstract Runnable carrying a mutable millisecond delay and a TaskContext; the no-argument form
 * uses zero delay and TaskContexts.DEFAULT.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public abstract class DelayedTask implements Runnable {
    @NotNull
    public TaskContext dispatcher;
    public long delayMillis;

    public DelayedTask(long delayMillis, @NotNull TaskContext dispatcher) {
        this.delayMillis = delayMillis;
        this.dispatcher = dispatcher;
    }

    public DelayedTask() {
        this(0, TaskContexts.DEFAULT);
    }
}
