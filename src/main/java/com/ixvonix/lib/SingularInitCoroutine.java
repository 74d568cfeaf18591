package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.activity.SplashActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.norsalix.art.activity.SplashActivity$initSingular$1$1",
        f = "SplashActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SingularInitCoroutine extends SuspendLambda implements ComposeFunction2 {

    public final SplashActivity activity;
    public final String apiKey;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return (Object) ((SingularInitCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        // A resumed failure is rethrown here before any initialization runs.
        ResultUtils.throwOnFailure(result);
        // The application context is passed, not the activity itself.
        Context applicationContext = this.activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        // Runs once per resumption; the body never suspends.
        AdjustTracker.initialize(applicationContext, apiKey);
        return Unit.INSTANCE;
    }

    public SingularInitCoroutine(SplashActivity activity, String apiKey, Continuation2<? super SingularInitCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.activity = activity;
        this.apiKey = apiKey;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object value, @NotNull Continuation2<?> completion) {
        // Each create gives a fresh instance with the same activity and apiKey; value is ignored.
        return (Continuation2) (new SingularInitCoroutine(activity, apiKey, (Continuation2) completion));
    }

}
