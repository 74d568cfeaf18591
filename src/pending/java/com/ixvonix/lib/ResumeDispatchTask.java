/*
 * A Runnable that resumes the stored continuation with Unit under the given context without
 * dispatching again, so the resumption runs on whatever thread executes this task.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class ResumeDispatchTask implements Runnable {
    @NotNull
    public final DrawableProvider coroutineContext;
    @NotNull
    public final ResumableContinuation<Unit> continuation;

    public ResumeDispatchTask(@NotNull DrawableProvider coroutineContext, @NotNull Subscriber continuation) {
        this.coroutineContext = coroutineContext;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        this.continuation.resumeUndispatched(this.coroutineContext, Unit.INSTANCE);
    }
}
