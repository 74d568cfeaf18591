/*
 * Handles the restart choice from the confirmation dialog on the finished-task screen. It asks the
 * task view model to restart the activity's current task and hands over a RestartResultCallback to
 * act on the outcome. It also logs which window the restart button was pressed in.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.TaskViewModel;
import com.norsalix.art.activity.fragment.ConfirmDialogFragment;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRestartListener implements ConfirmDialogFragment.ConfirmListener {
    public final TaskFinishedWithRecommendListActivity activity;
    public final FragmentManager fragmentManager;

    public TaskRestartListener(TaskFinishedWithRecommendListActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void restartTask() {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        PaintingTask paintingTask = activity.paintingTask;
        // With no painting task loaded nothing is restarted, but the button event below is still
        // logged.
        if (paintingTask != null) {
            FragmentManager fragmentManager = this.fragmentManager;
            TaskViewModel modelView = activity.modelView;
            // modelView must be set before a restart; if it is unset, this throws instead of
            // skipping the restart.
            if (modelView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("modelView");
                throw null;
            }
            TaskViewModel.restartTask(modelView, paintingTask.getId(), new RestartResultCallback(activity, paintingTask, fragmentManager));
        }
        PaintingTaskBrief paintingTaskBrief = this.activity.taskBrief;
        // The event name gets _ShareWindow when the brief's status is Done, _ContinueWindow for
        // any other status, and a null suffix when there is no brief.
        EventLogger.logEvent(BundleFactory.bundleOf("button", "restart"), FileUtils.newStringBuilder("MyWorks").append(paintingTaskBrief != null ? (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) ? "_ShareWindow" : "_ContinueWindow" : null).toString());
    }

    /**
     * Cancelling takes no action, so the task is left as it is.
     */
    @Override
    public void onCancel() {
    }
}
