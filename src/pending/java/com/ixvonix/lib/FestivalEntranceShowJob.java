/*
 * Coroutine body that shows a FestivalEntranceView. It returns without effect if the view is not
 * ready or is already showing; otherwise it marks the view showing, sets its visibility to 0,
 * calls onShow and logs an event. It has no suspension point, so it finishes within a single
 * invokeSuspend call.
 */
package com.ixvonix.lib;

import com.norsalix.art.view.FestivalEntranceView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.view.FestivalEntranceView$show$1", f = "FestivalEntranceView.kt", l = {}, m = "invokeSuspend")
public final class FestivalEntranceShowJob extends SuspendLambda implements Function2 {
    public final FestivalEntranceView view;

    public FestivalEntranceShowJob(FestivalEntranceView festivalEntranceView, Continuation<? super FestivalEntranceShowJob> continuation) {
        super(2, (Continuation) continuation);
        this.view = festivalEntranceView;
    }

    // Builds a fresh job bound to the same view for each coroutine start.
    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FestivalEntranceShowJob(this.view, (Continuation) continuation);
    }

    // Creates a new job and runs it at once, with Unit as the resumed value.
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FestivalEntranceShowJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        FestivalEntranceView festivalEntranceView = this.view;
        if (!festivalEntranceView.ready) {
            return Unit.INSTANCE;
        }
        if (festivalEntranceView.showing) {
            return Unit.INSTANCE;
        }
        // The view is marked showing before onShow, so a later run of this job returns at the
        // showing check.
        festivalEntranceView.setShowing(true);
        this.view.setVisibility(0);
        this.view.onShow();
        EventLogger.logEvent("CheckinEvent_FAB_onCreate");
        return Unit.INSTANCE;
    }
}
