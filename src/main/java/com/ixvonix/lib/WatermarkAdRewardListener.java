/*
 * Applies the reward once the watermark ad is watched: it hides the progress indicator and the
 * dialog's watermark view, starts a background job that records the removal for the task, and
 * marks the dialog's watermark as dismissed.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.PaintingTask;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

public final class WatermarkAdRewardListener extends AdManager.AdEventListener {

    public final TaskDetailDialog fragment;
    public final FragmentActivity activity;

    public WatermarkAdRewardListener(FragmentActivity activity, TaskDetailDialog taskDetailFragment) {
        this.fragment = taskDetailFragment;
        this.activity = activity;
    }

    @Override
    public final void onUserRewarded(int i, @Nullable String str) {
        TaskDetailDialog taskDetailFragment = this.fragment;
        String tag = TaskDetailDialog.TAG;
        // Progress is hidden before the watermark view is checked, so it stays hidden even when
        // the uninitialised-property exception below is thrown and no flag is set.
        taskDetailFragment.setProgressVisible(false);
        View view = taskDetailFragment.ivWaterMark;
        if (view != null) {
            view.setVisibility(View.GONE);
            PaintingTask paintingTask = taskDetailFragment.task;
            if (paintingTask != null) {
                String taskId = paintingTask.getId();
                if (taskId != null) {
                    FragmentActivity context = this.activity;
                    // The job runs on the IO dispatcher in a scope with a new Job that nothing
                    // here keeps, so closing the dialog does not cancel it; a null task or id
                    // skips it.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new WatermarkAdRewardTask(context, taskDetailFragment, taskId, null));
                }
            }
            // Both flags are set even when no job was launched because the task or its id was
            // null.
            taskDetailFragment.isWaterMarkDismissed = true;
            taskDetailFragment.pendingFlag = true;
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ivWaterMark");
        throw null;
    }
}
