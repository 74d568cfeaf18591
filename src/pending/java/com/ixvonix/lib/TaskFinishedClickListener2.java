/*
 * Routes a click to one of three behaviours of the finished-task activity, picked by the action
 * code fixed at construction. Code 0 opens the first recommended task, code 1 flips the panel's
 * visibility, and any other code restarts the task, behind a confirmation dialog when a feature
 * flag is on. The listener holds no state beyond the code and the activity, whose task list,
 * gallery manager and panel view it reads on each click.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.TaskRestartListener;
import com.norsalix.art.activity.fragment.ConfirmDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * One click listener serving three buttons, chosen by the action code.
 */
public final class TaskFinishedClickListener2 implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own branches; every other value, negative ones included, takes the
     * restart branch.
     */
    public final int action;
    public final TaskFinishedWithRecommendListActivity activity;

    public TaskFinishedClickListener2(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, int i) {
        this.action = i;
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // By the end of the toggle branch, z means the panel is currently visible; the other
        // branches ignore it.
        boolean z = true;
        // Action 0 selects the first recommended task, and does nothing when the list is empty.
        if (i == 0) {
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
            boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
            Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
            // getOrNull returns null for an index past the end, which is how an empty list is
            // caught here.
            PaintingTaskBrief firstTask = (PaintingTaskBrief) CollectionsKt.getOrNull(taskFinishedWithRecommendListActivity.recommendTasks, 0);
            if (firstTask != null) {
                taskFinishedWithRecommendListActivity.galleryDataManager.onTaskSelected(0, firstTask);
            }
        } else if (i != 1) {
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = this.activity;
            boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
            Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity2, "this$0");
            // With the flag off, restart runs at once with no confirmation.
            if (FeatureFlags.isRestartConfirmEnabled()) {
                FragmentManager supportFragmentManager = taskFinishedWithRecommendListActivity2.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                ConfirmDialogFragment confirmDialogFragment = new ConfirmDialogFragment();
                // The dialog cannot be dismissed by back or an outside tap, so the user must
                // choose.
                confirmDialogFragment.setCancelable(false);
                // The listener gets the same fragment manager that shows the dialog.
                confirmDialogFragment.listener = new TaskRestartListener(taskFinishedWithRecommendListActivity2, supportFragmentManager);
                confirmDialogFragment.show(supportFragmentManager, "restart_confirm");
            } else {
                taskFinishedWithRecommendListActivity2.restart();
            }
        } else {
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity3 = this.activity;
            boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
            Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity3, "this$0");
            View view2 = taskFinishedWithRecommendListActivity3.panelView;
            // Action 1 toggles the panel; a missing or hidden panel counts as not visible, so it
            // is shown.
            if (view2 == null || view2.getVisibility() != 0) {
                z = false;
            }
            // A visible panel leaves z true and is hidden; a null panel or a visibility of 8
            // clears z, so the panel is shown.
            taskFinishedWithRecommendListActivity3.setPanelVisible(!z);
        }
    }
}
