package com.ixvonix.lib;

import kotlin.coroutines.Continuation;

/**
 * Wraps a continuation. A task with an exception yields a new task failed with that exception, and
 * a cancelled flag yields Task.CANCELLED_TASK. Otherwise the wrapped continuation is chained with
 * continueWith.
 */
public final class TaskContinuation implements Continuation {
    public final Continuation continuation;

    public TaskContinuation(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object then(Task task) throws Exception {
        boolean z;
        // Java monitors are reentrant, so the nested lock on the same object cannot deadlock.
        synchronized (task.lock) {
            synchronized (task.lock) {
                z = task.exception != null;
            }
        }
        if (z) {
            Exception exception;
            synchronized (task.lock) {
                exception = task.exception;
            }
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            taskCompletionSource.setException(exception);
            return taskCompletionSource.task;
        }
        synchronized (task.lock) {
            z = task.canceled;
        }
        // At this point z holds the canceled flag, not the exception check.
        return z ? Task.CANCELLED_TASK : task.continueWith(this.continuation);
    }
}
