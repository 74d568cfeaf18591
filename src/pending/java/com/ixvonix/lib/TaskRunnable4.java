/*
 * Runs a continuation against a source task and settles the completer with the outcome. A returned
 * value becomes the result, a CancellationException becomes cancellation and any other Exception
 * becomes failure; Errors are not caught.
 */
package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

public final class TaskRunnable4 implements Runnable {
    public final CompletablePendingTask completer;
    public final TaskContinuation continuation;
    public final PendingTask source;

    public TaskRunnable4(CompletablePendingTask completer, TaskContinuation continuation, PendingTask source) {
        this.completer = completer;
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public final void run() {
        try {
            this.completer.setResult(this.continuation.then(this.source));
        } catch (CancellationException e) {
            this.completer.setCanceled();
        } catch (Exception e2) {
            this.completer.setException(e2);
        }
    }
}
