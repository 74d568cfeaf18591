/*
 * Result listener that hides the activity's preview animation view and does nothing when that view
 * is null; the result value itself is not otherwise used.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingCallback implements ResultListener {

    public final TaskFinishedWithRecommendListActivity activity;

    @Override
    public final void onResult(Object obj) {
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        // The result is cast to Throwable, so a non-null result of any other type throws
        // ClassCastException before the view is touched.
        Throwable throwable = (Throwable) obj;
        boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
        Intrinsics.checkNotNullParameter(taskFinishedWithRecommendListActivity, "this$0");
        View view = taskFinishedWithRecommendListActivity.previewLottie;
        if (view != null) {
            // 8 is View.GONE, so the view is hidden and takes no layout space.
            view.setVisibility(8);
        }
    }

    public HideLoadingCallback(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }
}
