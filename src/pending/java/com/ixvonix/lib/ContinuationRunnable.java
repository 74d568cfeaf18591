/*
 * Runs a continuation against a finished task and forwards its outcome into a result source. When
 * the continuation returns no task, the source gets a null result at once. Otherwise a callback on
 * the returned task copies its canceled, failed or successful state into the source once that task
 * completes. Exceptions thrown by the continuation itself become cancellation or failure of the
 * source.
 */
package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

public final class ContinuationRunnable implements Runnable {
    public final TaskResultSource completionSource;

    public final TaskContinuation continuation;

    public final TaskState task;

    public ContinuationRunnable(TaskResultSource completionSource, TaskContinuation continuation, TaskState task) {
        this.completionSource = completionSource;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        try {
            // The continuation must return a TaskState or null; any other type fails the cast and
            // lands in the generic catch as a failure.
            TaskState result = (TaskState) continuation.then(task);
            if (result == null) {
                completionSource.setResult(null);
            } else {
                result.addCompletionCallback(new TaskContinuation() {
                    @Override
                    public Object then(TaskState completedTask) throws Exception {
                        boolean canceled;
                        // Cancellation is checked first, so a canceled task reports canceled even
                        // if an exception is also set on it.
                        synchronized (completedTask.lock) {
                            canceled = completedTask.canceled;
                        }
                        if (canceled) {
                            completionSource.setCanceled();
                        } else {
                            boolean failed;
                            synchronized (completedTask.lock) {
                                synchronized (completedTask.lock) {
                                    failed = completedTask.exception != null;
                                }
                            }
                            if (failed) {
                                Exception exception;
                                synchronized (completedTask.lock) {
                                    exception = completedTask.exception;
                                }
                                completionSource.setException(exception);
                            } else {
                                Object value;
                                synchronized (completedTask.lock) {
                                    value = completedTask.result;
                                }
                                completionSource.setResult(value);
                            }
                        }
                        return null;
                    }
                });
            }
        } catch (CancellationException e) {
            // CancellationException is caught before Exception, which it extends, so a
            // cancellation is not reported as a failure.
            completionSource.setCanceled();
        } catch (Exception ex) {
            completionSource.setException(ex);
        }
    }
}
