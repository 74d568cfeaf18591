/*
 * Runs RxJava work on a scheduled thread pool that belongs to one worker. Both schedule overloads
 * lead to scheduleActual, which wraps the task, can register it with a container, and submits it
 * either at once or after a delay. After dispose has run, the schedule overloads return an empty
 * disposable, and the pool is shut down with shutdownNow.
 */
package com.ixvonix.lib;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.schedulers.SchedulerPoolFactory;
import io.reactivex.plugins.RxJavaPlugins;

public class TaskScheduler extends Scheduler.Worker {

    /**
     * dispose shuts this pool down with shutdownNow, and a shut-down executor rejects any later
     * submission.
     */
    public final ScheduledExecutorService executor;

    /**
     * Volatile, so a dispose on one thread is seen by schedule calls made on other threads.
     */
    public volatile boolean disposed;

    public TaskScheduler(ThreadFactory threadFactory) {
        // Reading the flag makes sure the pool factory is initialised first.
        boolean purgeEnabled = SchedulerPoolFactory.PURGE_ENABLED;
        // The pool factory registers the executor for purging when purging is on.
        ScheduledExecutorService newScheduledThreadPool = SchedulerPoolFactory.create(threadFactory);
        this.executor = newScheduledThreadPool;
    }

    @Override
    public final Disposable schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(runnable, delay, timeUnit, null);
    }

    @Override
    public final Disposable schedule(Runnable runnable) {
        // A zero delay sends scheduleActual down the submit path, where the time unit is never
        // read, so null is allowed here.
        return schedule(runnable, 0L, null);
    }

    public final ScheduledRunnable scheduleActual(Runnable runnable, long delay, TimeUnit timeUnit, DisposableContainer disposableContainer) {
        RxJavaPlugins.onSchedule(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, disposableContainer);
        // With a container, the task is submitted only if add returns true; otherwise it is
        // returned without being submitted.
        if (disposableContainer == null || disposableContainer.add(scheduledRunnable)) {
            try {
                // Non-positive delays use submit, so the task runs as soon as a thread is free;
                // positive delays use schedule with the given unit. For example, a delay of 0 goes
                // to submit, and a delay of 5 SECONDS goes to schedule.
                scheduledRunnable.setFuture(delay <= 0L ? this.executor.submit((Callable) scheduledRunnable) : this.executor.schedule((Callable) scheduledRunnable, delay, timeUnit));
            } catch (RejectedExecutionException e) {
                // A rejected submission, such as one made after shutdownNow, is taken back out of
                // the container and sent to the global RxJava error handler instead of being
                // thrown.
                if (disposableContainer != null) {
                    disposableContainer.remove(scheduledRunnable);
                }
                RxJavaPlugins.onError(e);
            }
        }
        return scheduledRunnable;
    }

    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }

    @Override
    public final void dispose() {
        // Only the first call shuts the pool down, so repeated calls do nothing.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.executor.shutdownNow();
    }
}
