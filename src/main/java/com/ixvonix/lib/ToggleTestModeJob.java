package com.ixvonix.lib;

import com.norsalix.art.activity.DeveloperActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs after the developer screen's test-mode switch changed: records the new state in the log. */
public final class ToggleTestModeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Arity 2: the scope plus the continuation.
     */
    public ToggleTestModeJob(Continuation<? super ToggleTestModeJob> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets a fresh instance, so no state carries over between runs.
        return (Continuation<Unit>) (Continuation) new ToggleTestModeJob((Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ToggleTestModeJob) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume rethrows here, so nothing is logged for it.
        ResultKt.throwOnFailure(result);
        // Reads the flag when the job runs, not when it was launched.
        AppLog.log("DeveloperActivity", "test mode " + DeveloperActivity.testModeEnabled);
        return Unit.INSTANCE;
    }
}
