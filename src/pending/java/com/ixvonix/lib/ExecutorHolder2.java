/*
 * Provides one process-wide pool and an executor that runs work inline on the calling thread until
 * nesting gets too deep. The constructor chooses the pool from the java.runtime.name property: a
 * cached thread pool off Android, or a sized ThreadPoolExecutor on Android. DepthTrackingExecutor
 * counts nested execute calls per thread and sends the deepest ones to that pool, which bounds
 * stack growth from recursive dispatch.
 */
package com.ixvonix.lib;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorHolder2 {
    public static final ExecutorHolder2 INSTANCE = new ExecutorHolder2();
    public final ExecutorService executor;
    public final DepthTrackingExecutor depthExecutor = new DepthTrackingExecutor();

    public ExecutorHolder2() {
        ExecutorService executorService;
        String property = System.getProperty("java.runtime.name");
        // A missing property counts as non-Android. Lowercasing with Locale.US keeps the "android"
        // match the same under any default locale.
        if (property == null || !property.toLowerCase(Locale.US).contains("android")) {
            executorService = Executors.newCachedThreadPool();
        } else {
            ThreadPools threadPools = ThreadPools.INSTANCE;
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(ThreadPools.CORE_POOL_SIZE, ThreadPools.MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
            executorService = threadPoolExecutor;
            // Because core threads may time out, even they stop after one idle second, so an
            // unused pool keeps no threads.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
        }
        this.executor = executorService;
        Executors.newSingleThreadScheduledExecutor();
    }

    /** Runs tasks inline until the per-thread nesting depth exceeds 15, then hands them to the shared pool. */
    public static final class DepthTrackingExecutor implements Executor {
        /**
         * An absent value means depth 0. The entry is removed instead of being stored as 0, so
         * idle threads keep nothing.
         */
        public ThreadLocal<Integer> depth = new ThreadLocal<>();

        public final void decrement() {
            Integer current = depth.get();
            if (current == null) {
                current = 0;
            }
            // This runs only in execute's finally block, after the increment, so current is at
            // least 1 here.
            int newDepth = current.intValue() - 1;
            if (newDepth == 0) {
                depth.remove();
            } else {
                depth.set(Integer.valueOf(newDepth));
            }
        }

        @Override
        public final void execute(Runnable runnable) {
            ThreadLocal<Integer> threadLocal = this.depth;
            Integer current = threadLocal.get();
            if (current == null) {
                current = 0;
            }
            int newDepth = current.intValue() + 1;
            threadLocal.set(Integer.valueOf(newDepth));
            try {
                // Example: a task that calls execute from inside itself runs inline at depths 1
                // through 15. The call at depth 16 is queued on the pool, where it runs on a pool
                // thread with that thread's own counter.
                if (newDepth > 15) {
                    ExecutorHolder2.INSTANCE.executor.execute(runnable);
                } else {
                    runnable.run();
                }
            } finally {
                // The finally block restores the depth even when the runnable throws or the pool
                // rejects the task.
                decrement();
            }
        }
    }
}
