/*
 * Base scheduler that wraps each direct task in a ScheduledRunnable bound to a new Worker from
 * createWorker, so that worker is released when the task ends. schedule passes the task to
 * SchedulerPlugins.onSchedule, wraps it, hands the wrapper to the worker and returns the wrapper
 * as the Disposable. scheduleDirect does the same with nanosecond units.
 */
package com.ixvonix.lib;

import java.util.concurrent.TimeUnit;

public abstract class MainScheduler {
    // Reads the drift tolerance property; the result is not kept.
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
    }

    public static abstract class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, TimeUnit timeUnit);

        public void scheduleDirect(Runnable runnable) {
            schedule(runnable, TimeUnit.NANOSECONDS);
        }
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable task;
        public final Worker worker;
        public Thread runner;

        public ScheduledRunnable(Runnable runnable, Worker worker) {
            this.task = runnable;
            this.worker = worker;
        }

        /**
         * When called on the task's own thread with a TaskScheduler worker, this shuts down that
         * worker's executor once, guarded by its shutdown flag. From any other thread, or with any
         * other worker type, it delegates to the worker's release.
         */
        @Override
        public final void release() {
            Worker worker;
            if (this.runner == Thread.currentThread() && (worker = this.worker) instanceof TaskScheduler) {
                TaskScheduler taskScheduler = (TaskScheduler) worker;
                if (!taskScheduler.shutdown) {
                    taskScheduler.shutdown = true;
                    taskScheduler.executor.shutdown();
                    return;
                }
                return;
            }
            this.worker.release();
        }

        @Override
        public final boolean isActive() {
            return this.worker.isActive();
        }

        @Override
        public final void run() {
            // runner records the executing thread so that release can tell a self-release from an
            // outside one.
            this.runner = Thread.currentThread();
            try {
                this.task.run();
            } finally {
                release();
                this.runner = null;
            }
        }
    }

    public Disposable scheduleDirect(Runnable runnable) {
        return schedule(runnable, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        Worker createWorker = createWorker();
        // The return value of onSchedule is ignored, so the original runnable is the one that gets
        // wrapped.
        SchedulerPlugins.onSchedule(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, createWorker);
        createWorker.schedule(scheduledRunnable, timeUnit);
        return scheduledRunnable;
    }

    public abstract Worker createWorker();
}
