package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.ComposeFunction2;
import com.ixvonix.lib.Continuation2;
import com.ixvonix.lib.CoroutineScope;
import com.ixvonix.lib.CoroutineState;
import com.ixvonix.lib.DebugMetadata;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.ResultUtils;
import com.ixvonix.lib.SuspendLambda;
import com.ixvonix.lib.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * This metadata keeps the Kotlin coroutine's debug mapping intact; it must stay consistent with
 * the class.
 */
@DebugMetadata(c = "com.norsalix.art.activity.fragment.CardEventUnlockDialogFragment$showAd$1$AdLoaded$1$AdReward$1", f = "CardEventUnlockDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class AdRewardUnlockCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final FragmentActivity $activity;
    public final String $taskId;
    public AdRewardUnlockCoroutine(FragmentActivity p0, String p1, Continuation2<? super AdRewardUnlockCoroutine> p2) {
        this.$activity = p0;
        this.$taskId = p1;
        super(2, (Continuation2) p2);
    }
    @NotNull
    @Override
    public final Continuation2<Unit> create (@Nullable Object p0, @NotNull Continuation2<?> p1) {
        // Each invocation builds a fresh instance that carries the same activity and task id.
        return (Continuation2<Unit>) (Continuation2) new AdRewardUnlockCoroutine(this.$activity, this.$taskId, (Continuation2) p1);
    }
    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((AdRewardUnlockCoroutine) (Object) create((CoroutineScope) scope, (Continuation2) cont)).invokeSuspend(Unit.INSTANCE);
    }
    @Nullable
    @Override
    public final Object invokeSuspend (@NotNull Object p0) {
        // This value is unused because the body never suspends.
        CoroutineState s = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one.
        ResultUtils.throwOnFailure(p0);
        // Makes sure the activity-scoped PuzzleViewModel exists before the static recordUnlock
        // call; the returned instance is discarded.
        new ViewModelProvider(this.$activity).get(PuzzleViewModel.class);
        PuzzleViewModel.recordUnlock(this.$taskId, "ad");
        return Unit.INSTANCE;
    }
}
