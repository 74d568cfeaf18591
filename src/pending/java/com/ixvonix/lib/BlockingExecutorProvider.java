/*
 * Each call to get() builds a new cached pool named "Firebase Blocking" and wraps it with the
 * value from ExecutorsRegistrar.d. Two calls therefore give two separate pools.
 */
package com.ixvonix.lib;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Supplies the "Firebase Blocking" executor backed by a cached thread pool.
 */
public final class BlockingExecutorProvider implements Provider2 {
    @Override
    public final Object get() {
        // A cached pool creates threads on demand and reuses idle ones, so it has no fixed thread
        // count.
        ExecutorService workerExecutor =
                Executors.newCachedThreadPool(
                        new NamedThreadFactory3("Firebase Blocking", 11, null));
        return new ExecutorWrapper(workerExecutor, ExecutorsRegistrar.d.get());

    }
}
