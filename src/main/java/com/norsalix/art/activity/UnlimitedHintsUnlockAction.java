package com.norsalix.art.activity;

import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ResultUtils;
import com.ixvonix.lib.Unit;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.SuspendLambda;
import com.norsalix.art.view.EventStorePropsView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that, when a purchase unlocked the feature, stores unlimited hints and locks both
 * hint store items.
 */
@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$10$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class UnlimitedHintsUnlockAction extends SuspendLambda implements ComposeFunction2 {
    public final boolean unlocked;
    public final EventStoreActivity activity;

    public UnlimitedHintsUnlockAction(boolean z, EventStoreActivity eventStoreActivity, Continuation2<? super UnlimitedHintsUnlockAction> continuation) {
        super(2, (Continuation2) continuation);
        this.unlocked = z;
        this.activity = eventStoreActivity;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new UnlimitedHintsUnlockAction(this.unlocked, this.activity, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnlimitedHintsUnlockAction) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object suspended = CoroutineState.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any state changes.
        ResultUtils.throwOnFailure(obj);
        // A false value does nothing. Nothing is ever relocked or unlocked here.
        if (this.unlocked) {
            // The preference is written first, so the unlock persists even if the views are gone.
            PreferenceUtils.putBoolean(this.activity, "prefInAppUnlimitedHints", true);
            EventStorePropsView eventStorePropsView = this.activity.hints50View;
            if (eventStorePropsView != null) {
                eventStorePropsView.setLock(true);
            }
            // Either view may be null if it has not been set up yet. Each view is handled
            // independently.
            eventStorePropsView = this.activity.hintsUnlimitedView;
            if (eventStorePropsView != null) {
                eventStorePropsView.setLock(true);
            }
        }
        return Unit.INSTANCE;
    }
}
