/*
 * Coroutine body that unlocks one painting task with the source tag "ad";
 * AdRewardListener.onUserRewarded launches it on the IO dispatcher. create copies the activity and
 * brief into a fresh instance, invoke runs that copy, and invokeSuspend has no suspension point,
 * so it finishes in one step.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.BadgeEventActivity$showAd$1$AdLoaded$1$AdReward$1", f = "BadgeEventActivity.kt", l = {}, m = "invokeSuspend")
public final class AdRewardCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final BadgeEventActivity activity;
    public final PaintingTaskBrief brief;

    public AdRewardCoroutine(final BadgeEventActivity activity, final PaintingTaskBrief brief, final Continuation<? super AdRewardCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.brief = brief;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable final Object o, @NotNull final Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdRewardCoroutine(this.activity, this.brief, (Continuation)continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((AdRewardCoroutine) (Object) this.create((CoroutineScope)o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        // Rethrows if the coroutine was resumed with a failed Result, so no unlock happens in that
        // case.
        ResultKt.throwOnFailure(o);
        final BadgeEventActivity activity = this.activity;
        unlock: {
            // The activity field only gates the call; the unlock itself goes through the static
            // PuzzleViewModel.unlockTask with the brief's id.
            if (activity.taskViewModel != null) {
                PuzzleViewModel.unlockTask(this.brief.getId(), "ad");
                break unlock;
            }
            // This throws UninitializedPropertyAccessException; the throw null after it is never
            // reached and only ends the block for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
