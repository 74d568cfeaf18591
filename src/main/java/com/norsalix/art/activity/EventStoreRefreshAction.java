package com.norsalix.art.activity;

import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.ResultUtils;
import com.ixvonix.lib.Unit;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that only refreshes the store screen on the activity it was created with.
 */
@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$11$1$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class EventStoreRefreshAction extends SuspendLambda implements ComposeFunction2 {
    public final EventStoreActivity activity;

    public EventStoreRefreshAction(EventStoreActivity eventStoreActivity, Continuation2<? super EventStoreRefreshAction> continuation) {
        super(2, (Continuation2) continuation);
        this.activity = eventStoreActivity;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        // Each run gets a new instance bound to the same activity and the caller's continuation.
        return (Continuation2<Unit>) (Continuation2) new EventStoreRefreshAction(this.activity, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventStoreRefreshAction) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failed result is rethrown, and refresh does not run.
        ResultUtils.throwOnFailure(obj);
        this.activity.refresh();
        return Unit.INSTANCE;
    }
}
