/*
 * Awaits a Play services Task from a coroutine. A finished task is settled at once: it returns its
 * result or throws its exception, or a CancellationException if it was cancelled. Otherwise a
 * cancellable continuation is registered as the task's completion listener, and its getResult
 * value is returned.
 */
package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskAwaitKt {
    @Nullable
    public static final Object await(@NotNull Task task, @NotNull ContinuationFrame frame) {
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
                // The task's exception is checked before cancellation, so a failed task throws its
                // own exception.
                throw sneakyThrow(exception);
            } else if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            } else {
                return task.getResult();
            }
        } else {
            AwaitContinuation cancellableContinuation = new AwaitContinuation(1, JsonElementFactory.intercepted(frame));
            cancellableContinuation.initCancellability();
            // DirectExecutor runs the resumer on whichever thread completes the task.
            task.addOnCompleteListener(DirectExecutor.INSTANCE, new TaskCompleteResumer(cancellableContinuation));
            Object r = cancellableContinuation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return r;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
