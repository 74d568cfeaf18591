package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that records an ad-based unlock of the card task.
 */
@CoroutineDebugInfo(c = "com.norsalix.art.activity.CardEventActivity$showUnlockAd$1$AdLoaded$1$AdReward$1", f = "CardEventActivity.kt", l = {}, m = "invokeSuspend")
public final class UnlockRewardContinuation extends SuspendLambda implements TwoArgFunction {
    public final PaintingTaskBrief brief;

    public final CardEventActivity activity;

    public UnlockRewardContinuation(CardEventActivity activity, PaintingTaskBrief brief, Continuation2<? super UnlockRewardContinuation> continuation) {
        super(2, continuation);
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation) {
        return (Continuation2<Unit>) new UnlockRewardContinuation(activity, brief, (Continuation2<? super UnlockRewardContinuation>) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance through create and runs it, so no state is shared between
        // calls.
        return ((UnlockRewardContinuation) ((Continuation2<?>) (Object) this.create((CoroutineScope) obj, (Continuation2<?>) obj2))).invokeSuspend(Unit.UnitMarker);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultUtils.throwOnFailure(obj);

        UnlockTaskViewModel unlockTaskViewModel = this.activity.unlockTaskViewModel;
        // The view model is only checked for initialization; the event is logged through
        // EventLogger.
        if (unlockTaskViewModel != null) {
            EventLogger.log(brief.getId(), "ad");
            return Unit.UnitMarker;
        }
        // Reached when unlockTaskViewModel was never set. This throws, so the throw null line
        // after it is never run.
        KotlinIntrinsics.throwUninitializedProperty("unlockTaskViewModel");

        throw null;
    }
}
