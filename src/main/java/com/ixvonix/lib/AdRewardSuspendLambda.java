/*
 * Coroutine body that, when resumed, unlocks the brief's task with the source tag "ad", after
 * checking that the activity's view model has been assigned. The activity and brief are held in
 * final fields. create makes a fresh copy holding the same pair, and invoke runs that copy at
 * once, so each launch gets its own state machine.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;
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

/**
 * Kotlin coroutine debug metadata naming the source lambda and method for stack traces; the empty
 * label array matches a body with no suspension points.
 */
@DebugMetadata(
        c = "com.norsalix.art.activity.PuzzleEventActivity$showAd$1$AdLoaded$1$AdReward$1",
        f = "PuzzleEventActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AdRewardSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PuzzleEventActivity activity;
    public final PaintingTaskBrief brief;

    public AdRewardSuspendLambda(
            PuzzleEventActivity activity, PaintingTaskBrief brief,
            Continuation<? super AdRewardSuspendLambda> continuation) {
        // Arity 2 matches Function2: a receiver scope plus the continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value,
            @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) (new AdRewardSuspendLambda(activity,
                brief, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdRewardSuspendLambda) (Object) this
                .create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        ResultKt.throwOnFailure(result);
        // Lateinit guard: reading puzzleViewModel before it is assigned throws instead of
        // unlocking the task.
        if (activity.puzzleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzleViewModel");
            throw null;
        }

        PuzzleViewModel.unlockTask(brief.getId(), "ad");
        return Unit.INSTANCE;
    }
}
