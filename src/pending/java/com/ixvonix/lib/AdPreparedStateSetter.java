/*
 * Suspend lambda that writes a received Boolean into the controller's preparedState. Each invoke
 * builds a fresh instance through create, which stores the Boolean in value, and then runs
 * invokeSuspend on it, so separate calls never share that field. The body finishes without
 * suspending and returns Unit.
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

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd$prepareAd$4", f = "AggregatedFullscreenAd.kt", l = {}, m = "invokeSuspend")
public final class AdPreparedStateSetter extends SuspendLambda implements Function2 {
    // Argument set by create for this run only.
    public boolean value;
    public final FullscreenAdController stateFlow;

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = (Boolean) value;
        Continuation eb = (Continuation) continuation;
        return ((AdPreparedStateSetter) (Object) create(Boolean.valueOf(booleanValue), eb)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object o) {
        CoroutineSingletons ec = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result passed in is a failure, before any state is touched.
        ResultKt.throwOnFailure(o);
        boolean value = this.value;
        stateFlow.preparedState.setValue(value);
        return Unit.INSTANCE;
    }

    public AdPreparedStateSetter(FullscreenAdController stateFlow, Continuation<? super AdPreparedStateSetter> eb) {
        super(2, (Continuation) eb);
        this.stateFlow = stateFlow;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object o, @NotNull Continuation<?> eb) {
        AdPreparedStateSetter lg = new AdPreparedStateSetter(stateFlow, (Continuation) eb);
        // Unboxing throws if the argument is null or not a Boolean.
        lg.value = (Boolean) o;
        return (Continuation<Unit>) (Continuation) lg;
    }
}
