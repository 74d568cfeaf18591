package com.norsalix.art.activity;

import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.KotlinIntrinsics;
import com.ixvonix.lib.ResultUtils;
import com.ixvonix.lib.Unit;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.SuspendLambda;
import com.norsalix.art.view.EventStorePropsView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that applies one lock state to both hint store views.
 */
@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$12$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class EventStoreLockAction extends SuspendLambda implements ComposeFunction2 {
    public final EventStoreActivity activity;
    // Nullable wrapper, but it is checked below, so null throws when a view is present.
    public final Boolean locked;

    public EventStoreLockAction(EventStoreActivity eventStoreActivity, Boolean bool, Continuation2<? super EventStoreLockAction> continuation) {
        super(2, (Continuation2) continuation);
        this.activity = eventStoreActivity;
        this.locked = bool;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new EventStoreLockAction(this.activity, this.locked, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventStoreLockAction) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        EventStorePropsView view = this.activity.hints50View;
        if (view != null) {
            Boolean bool = this.locked;
            // This throws NullPointerException if locked is null. The check only runs when the
            // view exists.
            KotlinIntrinsics.checkNotNullExpressionValue(bool, "it");
            view.setLock(bool.booleanValue());
        }
        // Both views receive the same value. A missing view is simply skipped.
        view = this.activity.hintsUnlimitedView;
        if (view != null) {
            Boolean bool2 = this.locked;
            KotlinIntrinsics.checkNotNullExpressionValue(bool2, "it");
            view.setLock(bool2.booleanValue());
        }
        return Unit.INSTANCE;
    }
}
