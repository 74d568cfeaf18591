/*
 * Coroutine body that asks the event store activity to refresh. create makes a new instance bound
 * to the same activity and the given continuation. invoke creates it and runs the body with Unit.
 * The body rethrows a failed resume result, then calls refresh once and completes without
 * suspending.
 */
package com.norsalix.art.activity;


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

@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$11$1$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class EventStoreRefreshAction extends SuspendLambda implements Function2 {
    public final EventStoreActivity activity;

    public EventStoreRefreshAction(EventStoreActivity eventStoreActivity, Continuation<? super EventStoreRefreshAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = eventStoreActivity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per start, so each run has its own continuation.
        return (Continuation<Unit>) (Continuation) new EventStoreRefreshAction(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventStoreRefreshAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, so refresh is not called in that case.
        ResultKt.throwOnFailure(obj);
        // Runs synchronously inside the coroutine, with no suspension before Unit is returned.
        this.activity.refresh();
        return Unit.INSTANCE;
    }
}
