package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.activity.SplashActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Kotlin's debugger and stack traces read this to map the class to the initSingular lambda in
 * SplashActivity; the empty l array matches a body with no suspension points.
 */
@DebugMetadata(
        c = "com.norsalix.art.activity.SplashActivity$initSingular$1$1",
        f = "SplashActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SingularInitCoroutine extends SuspendLambda implements Function2 {

    // Both fields are set only by the constructor and are copied into each instance that create
    // builds.
    public final SplashActivity activity;
    public final String apiKey;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a fresh instance through create and then runs its body with Unit; the cast
        // holds because create always returns this class.
        return (Object) ((SingularInitCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The body always returns Unit, so this marker is never returned.
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown here before any initialization runs.
        ResultKt.throwOnFailure(result);
        // The application context is passed, not the activity itself.
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Runs once per resumption; the body never suspends.
        AdjustTracker.initialize(applicationContext, apiKey);
        return Unit.INSTANCE;
    }

    public SingularInitCoroutine(SplashActivity activity, String apiKey, Continuation<? super SingularInitCoroutine> completion) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, (Continuation) completion);
        this.activity = activity;
        this.apiKey = apiKey;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each create gives a fresh instance with the same activity and apiKey; value is ignored.
        return (Continuation) (new SingularInitCoroutine(activity, apiKey, (Continuation) completion));
    }

}
