package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspend lambda of arity two (Boolean plus continuation) that copies the received flag into the
 * controller's preparedState.
 */
@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd$prepareAd$4", f = "AggregatedFullscreenAd.kt", l = {}, m = "invokeSuspend")
public final class AdPreparedStateSetter extends SuspendLambda implements TwoArgFunction {
    public boolean value;
    public final FullscreenAdController stateFlow;

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = (Boolean) value;
        Continuation2 eb = (Continuation2) continuation;
        // A fresh instance per call keeps each call's value separate.
        return ((AdPreparedStateSetter) (Object) create(Boolean.valueOf(booleanValue), eb)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object o) {
        CoroutineState ec = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure; otherwise the body completes without
        // suspending.
        ResultUtils.throwOnFailure(o);
        boolean value = this.value;
        stateFlow.preparedState.setValue(value);
        return Unit.INSTANCE;
    }

    public AdPreparedStateSetter(FullscreenAdController stateFlow, Continuation2<? super AdPreparedStateSetter> eb) {
        super(2, (Continuation2) eb);
        this.stateFlow = stateFlow;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object o, @NotNull Continuation2<?> eb) {
        AdPreparedStateSetter lg = new AdPreparedStateSetter(stateFlow, (Continuation2) eb);
        // Unboxing throws if the argument is null.
        lg.value = (Boolean) o;
        return (Continuation2<Unit>) (Continuation2) lg;
    }
}
