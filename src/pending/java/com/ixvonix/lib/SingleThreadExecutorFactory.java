/*
 * Factory whose get() makes a new single-thread executor on each call, wrapped in ExecutorWrapper;
 * InstanceHolder keeps one shared factory.
 */
package com.ixvonix.lib;

import java.util.concurrent.Executors;

public final class SingleThreadExecutorFactory implements Factory {
    @Override
    public final Object get() {
        return new ExecutorWrapper(Executors.newSingleThreadExecutor());
    }

    public static final class InstanceHolder {
        public static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();
    }
}
