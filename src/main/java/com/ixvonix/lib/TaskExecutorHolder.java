/*
 * Pairs an executor with a listener map guarded by the holder's own lock, so access to the map
 * must synchronize on this instance.
 */
package com.ixvonix.lib;

import androidx.annotation.GuardedBy;
import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutorHolder {
    public final Executor executor;
    @GuardedBy("this")
    public final ArrayMap listeners = new ArrayMap<>();

    public TaskExecutorHolder(ExecutorService executor) {
        this.executor = executor;
    }
}
