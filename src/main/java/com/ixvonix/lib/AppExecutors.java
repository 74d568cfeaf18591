package com.ixvonix.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared background executor, for short jobs that must not run on the main thread.
 */
public final class AppExecutors {
    /**
     * A cached pool: idle threads are reused, and a new thread is made whenever none is free, with
     * no upper limit.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private AppExecutors() {
    }

    /** Runs the task on a background thread. */
    public static void execute(Runnable task) {
        BACKGROUND.execute(task);
    }
}
