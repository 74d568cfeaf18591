/*
 * Runs a timer's upload-and-purge callback as a coroutine body: invoke builds a fresh instance
 * through create, then runs invokeSuspend once with Unit, which rethrows any incoming failure,
 * calls onUploadAndPurge and completes with Unit.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.moloco.sdk.acm.eventprocessing.RequestSchedulerTimer$scheduleUploadAndPurge$1$1", f = "RequestSchedulerTimer.kt", l = {}, m = "invokeSuspend")
public final class UploadAndPurgeContinuation extends SuspendLambda implements Function2 {
    // The timer's callback field must hold an UploadAndPurgeCallback, or the cast in invokeSuspend
    // throws ClassCastException.
    public final UploadTimer timer;

    public UploadAndPurgeContinuation(UploadTimer $uploadAndPurgeTimer, Continuation<? super UploadAndPurgeContinuation> $completion) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) $completion);
        this.timer = $uploadAndPurgeTimer;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        CoroutineSingletons coroutineSuspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in from an earlier step before the callback runs.
        ResultKt.throwOnFailure($result);
        ((UploadAndPurgeCallback) this.timer.callback).onUploadAndPurge();
        // Unit is returned directly, so this coroutine completes without ever suspending.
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
        // p1 must be a CoroutineScope and p2 a Continuation, or these casts throw.
        return ((UploadAndPurgeContinuation) (Object) create((CoroutineScope) p1, (Continuation<? super Unit>) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
