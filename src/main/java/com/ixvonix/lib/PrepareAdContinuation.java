package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend lambda that takes a boolean and writes it into the holder's prepared state. It never
 * actually suspends.
 */
@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd$prepareAd$2", f = "AggregatedFullscreenAd.kt", l = {}, m = "invokeSuspend")
public final class PrepareAdContinuation extends SuspendLambda implements ComposeFunction2 {

    public boolean value;
    public final FullscreenAdHolder readyState;

    public PrepareAdContinuation(FullscreenAdHolder fullscreenAd, Continuation2<? super PrepareAdContinuation> continuation) {
        super(2, (Continuation2) continuation);
        this.readyState = fullscreenAd;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object param, @NotNull Continuation2<?> continuation) {
        // Each call gets a fresh instance carrying its own value. The param must be a Boolean, or
        // a ClassCastException is thrown.
        PrepareAdContinuation next = new PrepareAdContinuation(this.readyState, (Continuation2) continuation);
        next.value = ((Boolean) param).booleanValue();
        return (Continuation2) next;
    }

    @Override
    public final Object invoke(Object param, Object continuation) {
        return ((PrepareAdContinuation) this.create(Boolean.valueOf(((Boolean) param).booleanValue()), (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the resume result holds an exception, before any state is written.
        ResultUtils.throwOnFailure(result);
        // The value is written as given, so false also replaces an earlier true.
        this.readyState.prepared.setValue(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
