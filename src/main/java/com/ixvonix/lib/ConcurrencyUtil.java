/*
 * Holds two shared static helpers: a Handler bound to the main looper, for posting work to the UI
 * thread, and a small thread pool for background tasks.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConcurrencyUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * There is one core thread, and further tasks wait in a 5-slot queue. A second thread starts
     * only once that queue is full, so at most 7 tasks are held at a time.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(5), new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "ConcurrencyUtil#" + this.counter.getAndIncrement());
        }
    }, new RejectedExecutionHandler() {
        // Tasks rejected by a full queue are silently dropped
        @Override
        public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        }
    });

    static {
        // Lets even the core thread exit after 30 idle seconds, so an unused pool keeps no threads
        // alive.
        executor.allowCoreThreadTimeOut(true);
    }
}
