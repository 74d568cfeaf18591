/*
 * Coroutine body that unlocks one painting task after the user pays on the badge detail screen,
 * passing the task's id and the source "diamond" to PuzzleViewModel.unlockTask.
 * TaskUnlockCallback2 launches it on the IO dispatcher in the fragment's lifecycle scope. invoke
 * builds a fresh instance through create and runs it at once, and the body has no suspension
 * points, so it finishes in one step.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.PuzzleViewModel;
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

@DebugMetadata(c = "com.norsalix.art.activity.fragment.BadgeQuestDetailFragment$taskClickListener$1$showRewardLoadingDialog$1$onConsumeDiamond$1", f = "BadgeQuestDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class DiamondUnlockContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BadgeDetailFragment fragment;
    public final PaintingTaskBrief brief;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DiamondUnlockContinuation) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull Object obj) {
        // Rethrows if the resumed result carries a failure, before anything is unlocked.
        ResultKt.throwOnFailure(obj);
        // The fragment's unlockPicVM must be assigned before this runs; while it is still null an
        // UninitializedPropertyAccessException is thrown and nothing is unlocked.
        if (this.fragment.unlockPicVM != null) {
            PuzzleViewModel.unlockTask(this.brief.getId(), "diamond");
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
        throw null;
    }

    // Arity 2 matches the scope and continuation parameters of invoke.
    public DiamondUnlockContinuation(BadgeDetailFragment badgeDetailFragment, PaintingTaskBrief paintingTaskBrief, Continuation<? super DiamondUnlockContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = badgeDetailFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Continuation<Unit> create(@org.jetbrains.annotations.Nullable Object obj, @org.jetbrains.annotations.NotNull Continuation<?> continuation) {
        // Copies the fragment and task into a new instance bound to the given continuation; the
        // value argument is not used.
        return (Continuation) new DiamondUnlockContinuation(this.fragment, this.brief, (Continuation) continuation);
    }
}
