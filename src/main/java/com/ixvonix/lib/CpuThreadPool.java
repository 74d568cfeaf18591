/*
 * Provides a lazily created, process-wide fixed-size thread pool sized at twice the CPU count,
 * with an unbounded FIFO work queue.
 */
package com.ixvonix.lib;

import androidx.annotation.VisibleForTesting;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CpuThreadPool extends ThreadPoolExecutor {
    private static volatile CpuThreadPool instance;

    @VisibleForTesting
    public CpuThreadPool(int i) {
        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows
        // past i threads; extra tasks wait in the queue.
        super(i, i, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

    public static CpuThreadPool get() {
        // Double-checked locking: the volatile field makes the second, locked null check see any
        // instance another thread just published.
        if (instance == null) {
            synchronized (CpuThreadPool.class) {
                if (instance == null) {
                    instance =
                            new CpuThreadPool(Runtime.getRuntime().availableProcessors() * 2);
                }
            }
        }
        return instance;
    }
}
