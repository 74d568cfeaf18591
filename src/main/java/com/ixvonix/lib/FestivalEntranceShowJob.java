package com.ixvonix.lib;

import com.norsalix.art.view.FestivalEntranceView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.view.FestivalEntranceView$show$1", f = "FestivalEntranceView.kt", l = {}, m = "invokeSuspend")
public final class FestivalEntranceShowJob extends SuspendLambda implements ComposeFunction2 {
    public final FestivalEntranceView view;

    public FestivalEntranceShowJob(FestivalEntranceView festivalEntranceView, Continuation2<? super FestivalEntranceShowJob> continuation) {
        super(2, (Continuation2) continuation);
        this.view = festivalEntranceView;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        // Each launch gets a fresh instance bound to the same view.
        return (Continuation2<Unit>) (Continuation2) new FestivalEntranceShowJob(this.view, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FestivalEntranceShowJob) (Object) create((CoroutineScope) coroutineScope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        FestivalEntranceView festivalEntranceView = this.view;
        // Nothing happens before the view is ready or while it is already showing, so repeat calls
        // do not log the event again.
        if (!festivalEntranceView.ready) {
            return Unit.INSTANCE;
        }
        if (festivalEntranceView.showing) {
            return Unit.INSTANCE;
        }
        // The showing flag is set first, so the guard above covers later runs.
        festivalEntranceView.setShowing(true);
        this.view.setVisibility(0);
        this.view.onShow();
        Analytics2.tracker.logEvent(Analytics2.appContext, "CheckinEvent_FAB_onCreate");
        return Unit.INSTANCE;
    }
}
