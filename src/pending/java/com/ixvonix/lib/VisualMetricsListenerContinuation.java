/*
 * Runs as a coroutine lambda that takes a visual-metrics event and passes the event's metrics to a
 * call on the held renderer's m member. invoke builds a fresh instance through create, which
 * stores the event in value, then runs invokeSuspend at once. invokeSuspend rethrows a failed
 * result, reads the stored event and finishes with Unit without suspending.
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

@DebugMetadata(
        c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBaseAd$startListeningToVisualMetricsChanges$2",
        f = "MraidBaseAd.kt",
        l = {},
        m = "invokeSuspend"
)
public final class VisualMetricsListenerContinuation extends SuspendLambda implements Function2 {
    // Holds the event set by create; invokeSuspend casts it back to an event, so create must run
    // before invokeSuspend.
    public Object value;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f renderer;

    public VisualMetricsListenerContinuation(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f renderer,
            Continuation<? super VisualMetricsListenerContinuation> continuation) {
        // The arity of 2 matches the two arguments invoke receives: the event and the
        // continuation.
        super(2, (Continuation) continuation);
        this.renderer = renderer;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value,
            @NotNull Continuation<?> continuation) {
        VisualMetricsListenerContinuation created = new VisualMetricsListenerContinuation(
                renderer, (Continuation) continuation);
        // The event is stored on the new instance so each invocation reads its own event and
        // shares no state.
        created.value
                = value;
        return (Continuation<Unit>) (Continuation) created;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The first argument must be a VisualMetricsTracker.Event; any other type throws
        // ClassCastException.
        return ((VisualMetricsListenerContinuation) (Object) this
                .create((VisualMetricsTracker.Event) event, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        // The body never suspends, so it returns Unit.INSTANCE rather than this marker.
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the event is read.
        ResultKt.throwOnFailure(result);
        VisualMetricsTracker.Event event = (VisualMetricsTracker.Event) this.value;
        // Only the event's metrics field is forwarded; the event itself is not kept beyond this
        // call.
        renderer.m.d(event.metrics);
        return Unit.INSTANCE;
    }
}
