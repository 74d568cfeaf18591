/*
 * Click listener for the task-finished screen whose behavior is fixed by the action code given at
 * construction. Code 0 launches the painting task list for the task through the logging launch
 * helper and then records a click event. Every other code opens the task directly when the feature
 * flag is on, or shows the activity's fallback when it is off. Activity, task id and action never
 * change after construction.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFinishedClickListener3 implements View.OnClickListener {

    /**
     * 0 selects the task-list path; any other value selects the open-task path.
     */
    public final int action;
    public final TaskFinishedWithRecommendListActivity activity;
    public final String taskId;

    public TaskFinishedClickListener3(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, String taskId, int action) {
        this.action = action;
        this.activity = taskFinishedWithRecommendListActivity;
        this.taskId = taskId;
    }

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
                String taskId = this.taskId;
                boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
                // Throws if the activity is null; the task id is not checked on this path and goes
                // to createIntent as it is.
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                int taskListCode = PaintingTaskListActivity.taskListCode;
                startActivityWithBrandSafety(taskFinishedWithRecommendListActivity, PaintingTaskListActivity.createIntent(taskFinishedWithRecommendListActivity, taskId));
                // The event is logged after the launch helper returns; a null intent makes the
                // helper return early, and the event is still logged.
                EventLogger.logEvent("TaskFinish_DailyNotify_onClick");
                return;
            default:
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = this.activity;
                String taskId2 = this.taskId;
                boolean flag2 = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity2, "this$0");
                // Unlike action 0, this path also rejects a null task id before branching.
                Intrinsics.checkNotNullParameter(taskId2, "$taskId");
                if (FeatureFlags.isEnabled()) {
                    // taskSource is read from the activity at click time, not captured at
                    // construction.
                    taskFinishedWithRecommendListActivity2.openTask(taskFinishedWithRecommendListActivity2.taskSource, taskId2);
                    return;
                } else {
                    taskFinishedWithRecommendListActivity2.showFallback();
                    return;
                }
        }
    }

    // Logs the call and reports the intent to SafeDK brand safety before starting the activity.
    public static void startActivityWithBrandSafety(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent stops the call after the log line, so neither the report nor startActivity
        // happens.
        if (intent == null) {
            return;
        }
        // The report is made before startActivity, so it still happens if the launch throws.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
