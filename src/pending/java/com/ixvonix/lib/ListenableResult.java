/*
 * Runs a Callable on a shared thread pool as soon as the object is constructed, then hands its
 * single TaskResult to listeners. When the task finishes, its completion hook stores the result
 * through setResult, which posts a ListenerNotifier to the main Looper. A listener added after the
 * result exists is also called at once with the matching value or exception.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class ListenableResult<T> {
    /**
     * A cached pool reuses idle threads, creates new ones on demand and is shared by every
     * instance.
     */
    public static ExecutorService executor = Executors.newCachedThreadPool();
    public final LinkedHashSet failureListeners;
    public final Handler mainHandler;
    public final LinkedHashSet successListeners;
    @Nullable
    public volatile TaskResult<T> result;

    public final class ResultFutureTask extends FutureTask<TaskResult<T>> {
        public ResultFutureTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        @Override
        public final void done() {
            // A cancelled task stores nothing, so setResult is never reached for it.
            if (isCancelled()) {
                return;
            }
            try {
                setResult((TaskResult)get());
            } catch (InterruptedException | ExecutionException e) {
                // An interruption, or an exception thrown by the callable, is wrapped in a
                // TaskResult instead of escaping the pool thread.
                setResult(new TaskResult<>(e));
            }
        }
    }

    @RestrictTo
    public ListenableResult(Callable<TaskResult<T>> callable) {
        this.failureListeners = new LinkedHashSet(1);
        this.successListeners = new LinkedHashSet(1);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        executor.execute(new ResultFutureTask(callable));
    }

    public final synchronized void addSuccessListener(ResultListener listener) {
        // If the value is already present, the listener runs right away on the caller's thread and
        // is still added to the set.
        if (this.result != null && this.result.value != null) {
            listener.onResult(this.result.value);
        }
        this.successListeners.add(listener);
    }

    public final synchronized void addFailureListener(ResultListener listener) {
        if (this.result != null && this.result.exception != null) {
            listener.onResult(this.result.exception);
        }
        this.failureListeners.add(listener);
    }

    public final void setResult(@Nullable TaskResult<T> result) {
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        // Posting through mainHandler makes the notifier run on the main thread, whichever pool
        // thread finished the task.
        this.mainHandler.post(new ListenerNotifier(this));
    }

    @RestrictTo
    public ListenableResult() {
        // This constructor always fails with NullPointerException; instances have to come from the
        // callable constructor.
        throw null;
    }
}
