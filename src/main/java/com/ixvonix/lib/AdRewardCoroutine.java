package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body that unlocks the painting task with source "ad" after a reward is earned.
 */
@CoroutineDebugInfo(c = "com.norsalix.art.activity.BadgeEventActivity$showAd$1$AdLoaded$1$AdReward$1", f = "BadgeEventActivity.kt", l = {}, m = "invokeSuspend")
public final class AdRewardCoroutine extends SuspendFunctionBase implements ComposeFunction2
{
    public final BadgeEventActivity activity;
    public final PaintingTaskBrief brief;

    public AdRewardCoroutine(final BadgeEventActivity activity, final PaintingTaskBrief brief, final Continuation2<? super AdRewardCoroutine> continuation) {
        // The 2 is the arity of invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = activity;
        this.brief = brief;
    }

    @NotNull
    @Override
    public final Continuation2<UnitValue> create(@Nullable final Object o, @NotNull final Continuation2<?> continuation) {
        // Each launch gets a fresh instance that carries the same activity and brief.
        return (Continuation2<UnitValue>)new AdRewardCoroutine(this.activity, this.brief, (Continuation2)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((AdRewardCoroutine)this.create((LaunchScope)o, (Continuation2)o2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        // A failed result passed in is rethrown here, before any unlock is attempted.
        ResultUtils.throwOnFailure(o);
        final BadgeEventActivity activity = this.activity;
        unlock: {
            // taskViewModel must be initialised before a reward arrives. If it is still null, an
            // uninitialised-property error naming unlockTaskViewModel is thrown and the unlock
            // does not happen.
            if (activity.taskViewModel != null) {
                PuzzleViewModel.unlockTask(this.brief.getId(), "ad");
                break unlock;
            }
            ParameterChecks.throwUninitializedProperty("unlockTaskViewModel");
            throw null;
        }
        return UnitValue.INSTANCE;
    }
}
