package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

/**
 * action selects the behaviour. 0 plays the second recommendation, 1 sets the current task as
 * wallpaper, and any other value closes the watermark.
 */
public final class TaskFinishedActionListener implements View.OnClickListener {

    public final TaskFinishedWithRecommendListActivity activity;
    public final int action;

    public TaskFinishedActionListener(TaskFinishedWithRecommendListActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The action is fixed when the listener is built, so each instance always runs the same
        // branch. Any value other than 0 or 1, including negatives, takes the default branch.
        switch (action) {
            case 0:
                final TaskFinishedWithRecommendListActivity activity = this.activity;
                // This throws before any field is read if the listener was built with a null
                // activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Index 1, not 0: the second brief is used. Nothing happens when the list has
                // fewer than two entries.
                final PaintingTaskBrief brief = (PaintingTaskBrief) CollectionExtensions.getOrNull(1, activity.recommendBriefs);
                if (brief != null) {
                    activity.recommendListCallbacks.onPlayClick(0, brief);
                }
                break;
            case 1:
                final TaskFinishedWithRecommendListActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // "finishedpage" tags where the wallpaper request came from.
                PaintingTaskUtils.setWallpaper(activity2, activity2.paintingTask, "finishedpage");
                break;
            default:
                final TaskFinishedWithRecommendListActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                // The watermark is hidden only when the view exists, but the close event is logged
                // either way.
                final View watermarkView = activity3.watermarkImage;
                if (watermarkView != null) {
                    watermarkView.setVisibility(View.GONE);
                }
                EventLogger.logEvent("WaterMark_CloseButton_onClick");
        }
    }
}
