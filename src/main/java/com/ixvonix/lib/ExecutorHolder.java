/*
 * Pairs an executor with an ArrayMap cache; the constructor takes a ThreadPoolExecutor but exposes
 * it only as a plain Executor.
 */
package com.ixvonix.lib;

import androidx.collection.ArrayMap;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

public final class ExecutorHolder {
    public final ArrayMap cache = new ArrayMap<>();

    public final Executor executor;

    public ExecutorHolder(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

}
