/*
 * Suspend body that marks one task as unlocked through an ad. It captures the activity and the
 * task id. create copies them into a fresh instance bound to the given continuation, and invoke
 * builds that copy and runs invokeSuspend on it. invokeSuspend does all the work in one step and
 * returns Unit without suspending.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.ixvonix.lib.PuzzleViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.activity.fragment.CardEventUnlockDialogFragment$showAd$1$AdLoaded$1$AdReward$1", f = "CardEventUnlockDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class AdRewardUnlockCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;
    public final String $taskId;
    // AdRewardCallback passes null here, so this instance serves as the template that create
    // copies.
    public AdRewardUnlockCoroutine(FragmentActivity activity, String taskId, Continuation<? super AdRewardUnlockCoroutine> completion) {
        super(2, (Continuation) completion);
        this.$activity = activity;
        this.$taskId = taskId;
    }
    @NotNull
    @Override
    public final Continuation<Unit> create (@Nullable Object value, @NotNull Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AdRewardUnlockCoroutine(this.$activity, this.$taskId, (Continuation) completion);
    }
    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((AdRewardUnlockCoroutine) (Object) create((CoroutineScope) scope, (Continuation) cont)).invokeSuspend(Unit.INSTANCE);
    }
    @Nullable
    @Override
    public final Object invokeSuspend (@NotNull Object result) {
        // This value is unused because the body never suspends.
        // Rethrows the failure if the coroutine was resumed with one.
        ResultKt.throwOnFailure(result);
        new ViewModelProvider(this.$activity).get(PuzzleViewModel.class);
        // The source string "ad" goes along with the task id; the call is static, so it does not
        // go through the view-model instance fetched above.
        PuzzleViewModel.unlockTask(this.$taskId, "ad");
        return Unit.INSTANCE;
    }
}
