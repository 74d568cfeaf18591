/*
 * Coroutine body that takes one ad event as its argument and calls reset on its marker. invoke
 * builds a fresh instance through create, which stores the event, and then runs invokeSuspend with
 * Unit. The body has no suspension point, so each call returns Unit directly. Events that are
 * neither primary nor secondary are left as they are.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Resets the marker carried by a primary or secondary ad event.
 */
@CoroutineDebugMetadata(
    c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdGoNextActionImpl$1",
    f = "AdGoNextAction.kt",
    l = {},
    m = "invokeSuspend"
)
@SuppressWarnings("unchecked")
public final class AdResetAction extends SuspendLambda implements Function2 {
    // Set only by create; a null event or another event type leaves nothing to reset.
    public Object event;

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AdResetAction) (Object) this.create((AdEvent) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure, before any marker is touched.
        ResultKt.throwOnFailure(result);
        AdEvent current = (AdEvent) this.event;
        Marker marker;
        if (current instanceof AdEvent.Primary){
            marker = ((AdEvent.Primary) current).marker;
        } else if (current instanceof AdEvent.Secondary){
            marker = ((AdEvent.Secondary) current).marker;
        } else {
            marker = null;
        }

        // A primary or secondary event whose marker is null also ends here, without error.
        if (marker == null) {
            return Unit.INSTANCE;
        } else {
            marker.reset();
            return Unit.INSTANCE;
        }
    }

    public AdResetAction(Continuation<? super AdResetAction> completion) {
        // Arity 2 matches Function2: the event and the continuation.
        super(2, (Continuation) completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each call gets a new instance, so events from concurrent calls never share the event
        // field.
        AdResetAction action = new AdResetAction((Continuation) completion);
        action.event = value;
        return (Continuation<Unit>) (Continuation) action;
    }
}
