/*
 * Coroutine body run when the unlimited-hints purchase state is reported. If unlocked is true,
 * "prefInAppUnlimitedHints" is saved as true in preferences and the lock on both hint views is set
 * to true, skipping any null view. If unlocked is false, nothing changes. create and invoke start
 * a fresh instance with the same captured values and run the body once without suspending.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.PreferenceUtils;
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
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.EventStoreActivity$setupViews$10$1", f = "EventStoreActivity.kt", l = {}, m = "invokeSuspend")
public final class UnlimitedHintsUnlockAction extends SuspendLambda implements Function2 {
    // A primitive flag captured at construction, so it cannot be null, unlike the boxed flag in
    // the lock action.
    public final boolean unlocked;
    public final EventStoreActivity activity;

    public UnlimitedHintsUnlockAction(boolean z, EventStoreActivity eventStoreActivity, Continuation<? super UnlimitedHintsUnlockAction> continuation) {
        super(2, (Continuation) continuation);
        this.unlocked = z;
        this.activity = eventStoreActivity;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // A new instance per start keeps the flag and activity but gets the new continuation.
        return (Continuation<Unit>) (Continuation) new UnlimitedHintsUnlockAction(this.unlocked, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnlimitedHintsUnlockAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown before any preference or view change.
        ResultKt.throwOnFailure(obj);
        if (this.unlocked) {
            // The preference is written first, so the unlocked state is stored even if a view is
            // missing.
            PreferenceUtils.putBoolean(this.activity, "prefInAppUnlimitedHints", true);
            EventStorePropsView eventStorePropsView = this.activity.hints50View;
            if (eventStorePropsView != null) {
                // Both views get the same true value, unlike the lock action, which passes its
                // flag through.
                eventStorePropsView.setLock(true);
            }
            eventStorePropsView = this.activity.hintsUnlimitedView;
            if (eventStorePropsView != null) {
                eventStorePropsView.setLock(true);
            }
        }
        return Unit.INSTANCE;
    }
}
