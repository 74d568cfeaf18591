package com.ixvonix.lib;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * A wrapper over the ExecutorService that logs exception caught by worker threads.
 */
public final class ExecutorWrapper2 implements Executor {
    public final Executor delegate;

    /**
     * Only the Executor side of the service is used here; shutting it down is left to the caller.
     */
    public ExecutorWrapper2(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(new LoggingRunnable(command));
    }

    /**
     * A Runnable that wraps another command by executing it and logging any {@link Exception} thrown.
     */
    public static final class LoggingRunnable implements Runnable {
        public final Runnable task;

        public LoggingRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Only Exception is caught and logged, so it never reaches the delegate executor.
            // Errors still propagate.
            try {
                task.run();
            } catch (Exception e) {
                Logger.error("Executor", "Background execution failure.", e);
            }
        }
    }
}
