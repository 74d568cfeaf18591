/*
 * Bridges a Play services Task to a suspended coroutine: when the task finishes, it resumes the
 * continuation with the result, resumes it with a failure wrapping the task's exception, or
 * cancels it if the task was cancelled.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.jetbrains.annotations.NotNull;
import kotlin.ResultKt;

public final class TaskContinuationListener<TResult> implements OnCompleteListener<TResult> {
    public final CancellableContinuation<Object> continuation;

    public TaskContinuationListener(CancellableContinuationImpl continuationImpl) {
        this.continuation = continuationImpl;
    }

    @Override
    public final void onComplete(@NotNull Task<TResult> task) {
        Exception exception = task.getException();
        if (exception == null) {
            // The exception is checked first, so a failed task resumes with the failure even if it
            // is also marked as cancelled.
            if (task.isCanceled()) {
                continuation.cancel(null);
            } else {
                continuation.resumeWith(task.getResult());
            }
        } else {
            continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
