/*
 * Observes LiveData for the task-finished activity and updates its views, with mode deciding what
 * the incoming value means. Mode 0 expects a Resource that holds a recommendation list and
 * refreshes the recommendation adapter. Any other mode expects a Boolean and may hide the
 * watermark view.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RecTaskBriefList;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TaskFinishedObserver implements Observer {
    public final TaskFinishedWithRecommendListActivity activity;
    /**
     * This must match the LiveData the observer is attached to, because onChanged casts the value
     * by mode and a mismatch throws ClassCastException.
     */
    public final int mode;

    public TaskFinishedObserver(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, int i) {
        this.mode = i;
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RecTaskBriefList recTaskBriefList;
        switch (this.mode) {
            case 0: {
                TaskFinishedWithRecommendListActivity activity = this.activity;
                Resource resource = (Resource) obj;
                boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null Resource, or one with no data, leaves the list unchanged.
                if (resource != null && (recTaskBriefList = (RecTaskBriefList) resource.data) != null) {
                    List<PaintingTaskBrief> fullList = recTaskBriefList.getFullList();
                    PaintingTaskListAdapter paintingTaskListAdapter = activity.recommendAdapter;
                    if (paintingTaskListAdapter != null) {
                        paintingTaskListAdapter.setItems(fullList);
                    }
                    // The adapter is null-checked again before notifyDataSetChanged, which makes
                    // the RecyclerView rebind every row for the new list.
                    RecyclerView.Adapter adapter = activity.recommendAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                TaskFinishedWithRecommendListActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The watermark is hidden only when the flag is on and the value is exactly TRUE;
                // FALSE or null leave it as it is.
                if (FeatureFlags.isEnabled() && Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    View watermarkImage = activity.watermarkImage;
                    if (watermarkImage != null) {
                        // 8 is View.GONE, so the view also stops taking layout space.
                        watermarkImage.setVisibility(8);
                        return;
                    }
                }
                return;
            }
        }
    }
}
