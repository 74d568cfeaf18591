/*
 * Sends a click to the activity it was built with: action 0 calls handleClose(true), and any other
 * action value calls handleNext(). The activity is checked for null on each click, just before the
 * call, so a null activity passed to the constructor throws only when the view is clicked.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {

    public final int action;
    public final TaskFinishedWithRecommendListActivity activity;

    public ActivityClickListener(TaskFinishedWithRecommendListActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 has its own branch, so action 1 and action -5 both reach handleNext().
        switch (action) {
            case 0: {
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = activity;
                boolean isOpen = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                taskFinishedWithRecommendListActivity.handleClose(true);
                break;
            }
            default: {
                TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = activity;
                boolean isOpen = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
                taskFinishedWithRecommendListActivity.handleNext();
                break;
            }
        }

    }

}
