/*
 * Coroutine body that AdLoadCallback launches on the IO dispatcher when a reward ad pays out. It
 * records the brief's task as unlocked with source "ad" through PuzzleViewModel, provided the
 * activity's unlockViewModel has been set. create builds a fresh instance bound to a new
 * continuation, and invoke calls create and then runs invokeSuspend at once. invokeSuspend does
 * its work in one step without suspending.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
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

@DebugMetadata(c = "com.norsalix.art.activity.CardEventActivity$showUnlockAd$1$AdLoaded$1$AdReward$1", f = "CardEventActivity.kt", l = {}, m = "invokeSuspend")
public final class UnlockRewardContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaintingTaskBrief brief;

    public final CardEventActivity activity;

    public UnlockRewardContinuation(CardEventActivity activity, PaintingTaskBrief brief, Continuation<? super UnlockRewardContinuation> continuation) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UnlockRewardContinuation(activity, brief, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnlockRewardContinuation) ((Continuation<?>) (Object) this.create((CoroutineScope) obj, (Continuation<?>) obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the resume value is a failure, so the unlock runs only on a successful
        // start.
        ResultKt.throwOnFailure(obj);

        PuzzleViewModel unlockTaskViewModel = this.activity.unlockViewModel;
        // The view model is only checked for initialization; the unlock is recorded through it.
        if (unlockTaskViewModel != null) {
            PuzzleViewModel.unlockTask(brief.getId(), "ad");
            return Unit.INSTANCE;
        }
        // Reached only when unlockViewModel is null; throws UninitializedPropertyAccessException
        // naming that property.
        Intrinsics.throwUninitializedPropertyAccessException("unlockViewModel");

        throw null;
    }
}
