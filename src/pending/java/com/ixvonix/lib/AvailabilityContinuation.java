/*
 * Coroutine lambda that takes a Boolean and writes it into a FullscreenAdAggregator's
 * availableState. invoke calls create to build a fresh instance that holds the value, then runs
 * invokeSuspend on it at once. invokeSuspend never suspends and returns Unit, so each call
 * finishes within invoke.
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

// Suspend lambda that publishes the received availability flag to the aggregated ad
@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AggregatedFullscreenAd$prepareAd$3", f = "AggregatedFullscreenAd.kt", l = {}, m = "invokeSuspend")
public final class AvailabilityContinuation extends SuspendLambda implements Function2 {
    // Set only by create, so an instance made directly by the constructor keeps false until create
    // copies a value into a new instance.
    public boolean available;
    public final FullscreenAdAggregator availabilityState;

    public AvailabilityContinuation(FullscreenAdAggregator fullscreenAdAggregator, Continuation<? super AvailabilityContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.availabilityState = fullscreenAdAggregator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        return ((AvailabilityContinuation) (Object) create(Boolean.valueOf(booleanValue), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result in obj is rethrown here, before the state is written.
        ResultKt.throwOnFailure(obj);
        this.availabilityState.availableState.setValue(Boolean.valueOf(this.available));
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation2) {
        AvailabilityContinuation availabilityContinuation = new AvailabilityContinuation(this.availabilityState, (Continuation) continuation2);
        // A null obj throws on unboxing before any instance is returned.
        availabilityContinuation.available = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) availabilityContinuation;
    }
}
