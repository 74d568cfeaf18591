/*
 * A Kotlin suspend lambda taking a Boolean and writing it into a FullscreenAdHolder's prepared
 * value. create makes a fresh copy bound to the argument, and invoke builds that copy and runs its
 * body at once. The body never suspends, so each call completes synchronously and returns Unit.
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

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd$prepareAd$2", f = "AggregatedFullscreenAd.kt", l = {}, m = "invokeSuspend")
public final class PrepareAdContinuation extends SuspendLambda implements Function2 {

    // The argument bound by create; it stays false on the instance built directly by the
    // constructor.
    public boolean value;
    public final FullscreenAdHolder readyState;

    public PrepareAdContinuation(FullscreenAdHolder fullscreenAd, Continuation<? super PrepareAdContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.readyState = fullscreenAd;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object param, @NotNull Continuation<?> continuation) {
        // A new instance per call, so concurrent invocations do not share the bound flag.
        PrepareAdContinuation next = new PrepareAdContinuation(this.readyState, (Continuation) continuation);
        // The cast throws if param is not a Boolean, and unboxing throws a NullPointerException on
        // null.
        next.value = ((Boolean) param).booleanValue();
        return (Continuation) next;
    }

    @Override
    public final Object invoke(Object param, Object continuation) {
        // The argument is unboxed and reboxed before create. The continuation is resumed with Unit
        // because the body ignores its input apart from failure checking.
        return ((PrepareAdContinuation) this.create(Boolean.valueOf(((Boolean) param).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the lambda was resumed with a failed result, before any state
        // is written.
        ResultKt.throwOnFailure(result);
        // Publishes the bound flag as the holder's prepared state.
        this.readyState.prepared.setValue(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
