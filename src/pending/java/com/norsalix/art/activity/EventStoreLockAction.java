/*
 * Coroutine body that applies a lock state to the event store's two hint purchase views. The same
 * Boolean goes to the 50-hints view and the unlimited-hints view. A view that is null is skipped.
 * create builds a fresh instance carrying the captured activity and flag. invoke calls create and
 * then runs the body once with Unit. The body has no suspension points.
 */
package com.norsalix.art.activity;

import com.norsalix.art.view.EventStorePropsView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$12$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class EventStoreLockAction extends SuspendLambda implements Function2 {
    public final EventStoreActivity activity;
    // A boxed flag that must not be null when the body runs, or the not-null check throws.
    public final Boolean locked;

    public EventStoreLockAction(EventStoreActivity eventStoreActivity, Boolean bool, Continuation<? super EventStoreLockAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = eventStoreActivity;
        this.locked = bool;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each coroutine start gets its own instance. The captured values are copied, and the new
        // continuation is attached.
        return (Continuation<Unit>) (Continuation) new EventStoreLockAction(this.activity, this.locked, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventStoreLockAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        EventStorePropsView view = this.activity.hints50View;
        if (view != null) {
            Boolean bool = this.locked;
            // The null check on the flag is made only for a view that exists. With both views
            // null, a null flag passes unchecked.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            view.setLock(bool.booleanValue());
        }
        view = this.activity.hintsUnlimitedView;
        if (view != null) {
            Boolean bool2 = this.locked;
            Intrinsics.checkNotNullExpressionValue(bool2, "it");
            view.setLock(bool2.booleanValue());
        }
        return Unit.INSTANCE;
    }
}
