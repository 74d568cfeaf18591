/*
 * Coroutine body that locks the EventStoreActivity's 2000, 5000, 50000 and unlimited props views,
 * skipping any that are null. invoke builds a fresh instance through create, bound to the given
 * continuation, and runs it at once. The body has no suspension point, so it completes within that
 * single call and returns Unit.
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

@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$8$1$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class EventStoreLockCoroutine extends SuspendLambda implements Function2
{

    public final EventStoreActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return  ((EventStoreLockCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        EventStorePropsView view = this.activity.props2000View;
        if (view != null) {
            view.setLock(true);
        }

        view = this.activity.props5000View;
        if (view != null) {
            view.setLock(true);
        }

        view = this.activity.props50000View;
        if (view != null) {
            view.setLock(true);
        }

        view = this.activity.propsUnlimitedView;
        if (view != null) {
            view.setLock(true);
        }

        return Unit.INSTANCE;
    }

    public EventStoreLockCoroutine(EventStoreActivity activity, Continuation<? super EventStoreLockCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> continuation) {
        // The instance holds only the activity, so carrying it over is all a new instance needs.
        return (Continuation) (new EventStoreLockCoroutine(this.activity, (Continuation) continuation));
    }
}
