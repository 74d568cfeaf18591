/*
 * Resumes the task-finished flow after an ad closes: it clears the static suppressPopups flag,
 * then calls proceed on the activity.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdManager;

public final class TaskFinishedCallback extends AdManager.AdEventListener {
    public final TaskFinishedWithRecommendListActivity activity;

    public TaskFinishedCallback(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        TaskFinishedWithRecommendListActivity.suppressPopups = false;
        activity.proceed();
        return;
    }
}
