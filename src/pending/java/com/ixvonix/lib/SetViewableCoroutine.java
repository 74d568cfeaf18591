/*
 * Suspend lambda that takes a Boolean and passes it to the MRAID bridge as the viewable state.
 * invoke builds a fresh instance through create, which stores the Boolean in viewable, and runs
 * invokeSuspend on it at once. That body finishes without suspending and returns Unit.
 */
package com.ixvonix.lib;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBaseAd$startListeningToVisualMetricsChanges$1", f = "MraidBaseAd.kt", l = {}, m = "invokeSuspend")
public final class SetViewableCoroutine extends SuspendLambda implements Function2 {
    public final f mraidAd;
    public boolean viewable;

    public SetViewableCoroutine(f ad, Continuation<? super SetViewableCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.mraidAd = ad;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        SetViewableCoroutine coroutine = new SetViewableCoroutine(this.mraidAd, (Continuation) continuation);
        // Each call gets its own instance, so separate invocations do not share the viewable
        // value.
        coroutine.viewable = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetViewableCoroutine) (SuspendLambda) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any script runs.
        ResultKt.throwOnFailure(obj);
        boolean viewable = this.viewable;
        MraidBridge bridge = this.mraidAd.m;
        // getClass() makes a null bridge throw NullPointerException here, before the script string
        // is built.
        bridge.getClass();
        // For true the script sent is "mraidbridge.setIsViewable(true)".
        bridge.evaluateJs("mraidbridge.setIsViewable(" + viewable + ")");
        return Unit.INSTANCE;
    }
}
