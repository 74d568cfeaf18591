/*
 * Handles a click on one painting item in a task list. It ignores placeholder items, marks the
 * source for daily date rows and passes the item to the adapter's task listener. It then logs an
 * analytics event that depends on the holder type. Item, holder, adapter and position are all
 * fixed when the listener is built, so the click reports that stored position.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class DailyItemClickListener implements View.OnClickListener {
    public final PaintingTaskBrief item;
    public final RecyclerView.ViewHolder viewHolder;
    public final PaintingTaskListAdapter owner;
    public final int position;

    public DailyItemClickListener(int i, RecyclerView.ViewHolder viewHolder2, PaintingTaskBrief paintingTaskBrief, PaintingTaskListAdapter paintingTaskListAdapter) {
        this.item = paintingTaskBrief;
        this.viewHolder = viewHolder2;
        this.owner = paintingTaskListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        PaintingTaskBrief item = this.item;
        RecyclerView.ViewHolder viewHolder = this.viewHolder;
        PaintingTaskListAdapter owner = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // An item whose id is "invalid_id" is a placeholder; clicking it does nothing at all, with
        // no listener call and no event.
        if (!Intrinsics.areEqual(item.getId(), "invalid_id")) {
            // sourceTag is a static field, set only for date rows when a daily flag is on and
            // never cleared here, so it keeps its value for later clicks.
            if ((FeatureFlags.isDailyTabEnabled() || FeatureFlags.isDailyFeedEnabled()) && (viewHolder instanceof DailyTaskAdapter.DateViewHolder)) {
                PaintingTaskFragment.sourceTag = "daily update";
            }
            // Jigsaw items go to onPlayClick, all others to onTagClick; a null listener skips the
            // call, but the events below are still logged.
            if (item.isJigsaw()) {
                PaintingTaskListAdapter.TaskActionListener taskActionListener = owner.getTaskListener();
                if (taskActionListener != null) {
                    taskActionListener.onPlayClick(position, item);
                }
            } else {
                PaintingTaskListAdapter.TaskActionListener taskActionListener2 = owner.getTaskListener();
                if (taskActionListener2 != null) {
                    taskActionListener2.onTagClick(position, item);
                }
            }
            // Preview and date holders each log their own event; other holder types log none.
            if (viewHolder instanceof DailyTaskAdapter.PreviewViewHolder) {
                Bundle bundle = BundleFactory.bundleOf("form", "Item");
                EventLogger.logEvent(bundle, "Daily_ModulePic_onClick");
            }
            if (viewHolder instanceof DailyTaskAdapter.DateViewHolder) {
                EventLogger.logEvent("Daily_Image_onClick");
            }
        }
    }
}
