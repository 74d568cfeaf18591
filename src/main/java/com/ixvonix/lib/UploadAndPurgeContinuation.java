package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.moloco.sdk.acm.eventprocessing.RequestSchedulerTimer$scheduleUploadAndPurge$1$1", f = "RequestSchedulerTimer.kt", l = {}, m = "invokeSuspend")
public final class UploadAndPurgeContinuation extends SuspendLambda implements ComposeFunction2 {
    public final UploadTimer timer;

    public UploadAndPurgeContinuation(UploadTimer $uploadAndPurgeTimer, Continuation<? super UploadAndPurgeContinuation> $completion) {
        super(2, (Continuation) $completion);
        this.timer = $uploadAndPurgeTimer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineState coroutineSuspend = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from an earlier step before the callback runs.
        ResultUtils.throwOnFailure($result);
        ((UploadAndPurgeCallback) this.timer.callback).onUploadAndPurge();
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        // Each start gets a new instance bound to the same timer and to the caller's completion.
        return (Continuation<Unit>) (Continuation) new UploadAndPurgeContinuation(this.timer, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadAndPurgeContinuation) (Object) create((CoroutineScope) p1, (Continuation<? super Unit>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
