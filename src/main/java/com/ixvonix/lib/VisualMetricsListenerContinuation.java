package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBaseAd$startListeningToVisualMetricsChanges$2",
        f = "MraidBaseAd.kt",
        l = {},
        m = "invokeSuspend"
)
public final class VisualMetricsListenerContinuation extends SuspendLambda implements ComposeFunction2 {
    public Object value;
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f renderer;

    public VisualMetricsListenerContinuation(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f renderer,
            Continuation2<? super VisualMetricsListenerContinuation> continuation) {
        super(2, (Continuation2) continuation);
        this.renderer = renderer;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object value,
            @NotNull Continuation2<?> continuation) {
        VisualMetricsListenerContinuation created = new VisualMetricsListenerContinuation(
                renderer, (Continuation2) continuation);
        // The event is stored on the new instance so each invocation reads its own event and
        // shares no state.
        created.value
                = value;
        return (Continuation2<Unit>) (Continuation2) created;
    }

    @Override
    public final Object invoke(Object event, Object continuation) {
        // The first argument must be a VisualMetricsTracker.Event; any other type throws
        // ClassCastException.
        return ((VisualMetricsListenerContinuation) (Object) this
                .create((VisualMetricsTracker.Event) event, (Continuation2) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the event is read.
        ResultUtils.throwOnFailure(result);
        VisualMetricsTracker.Event event = (VisualMetricsTracker.Event) this.value;
        renderer.m.d(event.metrics);
        return Unit.INSTANCE;
    }
}
