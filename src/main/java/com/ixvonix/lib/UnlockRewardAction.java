/*
 * Coroutine body that unlocks one painting task after an ad reward. RewardAdListener launches it;
 * invoke builds a fresh instance through create and runs invokeSuspend, which marks the brief's
 * task unlocked with the source "ad".
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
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

@DebugMetadata(c = "com.norsalix.art.activity.fragment.ConstellationsFragment$showAd$1$AdLoaded$1$AdReward$1", f = "ConstellationsFragment.kt", l = {}, m = "invokeSuspend")
public final class UnlockRewardAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConstellationsFragment fragment;
    public final PaintingTaskBrief brief;

    public UnlockRewardAction(ConstellationsFragment constellationsFragment, PaintingTaskBrief paintingTaskBrief, Continuation<? super UnlockRewardAction> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = constellationsFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each call returns a new instance bound to the given continuation and sharing only the
        // fragment and brief.
        return (Continuation<Unit>) (Continuation) new UnlockRewardAction(this.fragment, this.brief, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows any failure carried in by the result before doing work.
        ResultKt.throwOnFailure(obj);
        // The fragment's view model must be initialized; if not, the coroutine fails with an
        // uninitialized-property exception and the unlock never runs.
        if (this.fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        // There are no suspension points, so the body finishes in one call and returns Unit.
        PuzzleViewModel.unlockTask(this.brief.getId(), "ad");
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UnlockRewardAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
