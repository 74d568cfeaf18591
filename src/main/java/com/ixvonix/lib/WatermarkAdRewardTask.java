/*
 * Coroutine body that records a watermark removal for one task id off the UI thread, launched by
 * WatermarkAdRewardListener. The coroutine machinery calls create for a fresh instance bound to a
 * continuation, then invokeSuspend, which runs straight through without suspending. The removal is
 * recorded in two steps: first through PaintingTaskHelper by id, then through
 * PaintingTaskViewModel with the activity.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailDialog;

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

@DebugMetadata(c = "com.norsalix.art.activity.fragment.TaskDetailDialogFragment$showRemoveWatermarkAd$1$AdLoaded$1$AdReward$1$1",
        f = "TaskDetailDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class WatermarkAdRewardTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String taskId;
    public final FragmentActivity activity;
    public final TaskDetailDialog fragment;

    public WatermarkAdRewardTask(FragmentActivity activity, TaskDetailDialog fragment, String str, Continuation continuation) {
        // The arity of 2 matches the scope and continuation arguments that invoke takes.
        super(2, continuation);
        this.taskId = str;
        this.fragment = fragment;
        this.activity = activity;
    }


    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        String str = taskId;
        TaskDetailDialog taskDetailFragment = fragment;
        return (Continuation<Unit>) (Continuation) new WatermarkAdRewardTask(activity, taskDetailFragment, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create and runs it with Unit as the resume
        // value; the scope argument is cast but not kept.
        return ((WatermarkAdRewardTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        TaskDetailDialog taskDetailFragment = fragment;
        // A failure passed in as the resume value is rethrown here, before either recording step.
        ResultKt.throwOnFailure(obj);
        TaskRunner instance = TaskRunner.INSTANCE;
        String str = taskId;
        PaintingTaskHelper.markWatermarkRemoved(str);
        // This check follows markWatermarkRemoved, so an uninitialised briefModel leaves the first
        // record made, skips addRemovedWatermark and throws UninitializedPropertyAccessException.
        if (taskDetailFragment.briefModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("briefModel");
            throw null;
        }
        PaintingTaskViewModel.addRemovedWatermark(activity, str);
        return Unit.INSTANCE;
    }
}
