package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ItemTaskInfo;
import com.norsalix.art.model.TaskStatusEnum;

import java.util.List;

/**
 * Rows of the task list dialog: icon, description, progress against the finish count and an
 * operator button that reads Go, Claim or Claimed by the task's status. Taps on the button go to
 * onItemChildClickListener once the dialog registers R.id.tv_operator in viewIds.
 */
public final class TaskListAdapter extends BaseAdapter<ItemTaskInfo, BaseViewHolder> {
    /** Read by compiled callers only to load this class; no meaning beyond that. */
    public static final int INDEX = 0;

    public TaskListAdapter() {
        // Every row uses this one layout.
        super(R.layout.item_task_list_layout);
    }

    /** The rows shown, in order. */
    @NonNull
    public final List<ItemTaskInfo> getItems() {
        // This is the adapter's own list rather than a copy, so changing it changes the rows after
        // a notify.
        return data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemTaskInfo item) {
        holder.setImageResource(R.id.iv_icon, item.getIconResId());
        holder.setText(R.id.tv_description, item.getDescription());
        // Shown as progress/finish count, for example 3/5. Neither value is clamped, so 6/5 can
        // show.
        holder.setText(R.id.tv_progress, item.getProgress() + "/" + item.getFinishCount());
        int operator;
        // Only wait-receive shows Claim and only completed shows Claimed. Every other status
        // value, including unknown ones, falls back to Go.
        if (item.getStatus() == TaskStatusEnum.TASK_STATUS_WAIT_RECEIVE.getValue()) {
            operator = R.string.daily_rewards_claim;
        } else if (item.getStatus() == TaskStatusEnum.TASK_STATUS_COMPLETED.getValue()) {
            operator = R.string.claimed;
        } else {
            operator = R.string.task_list_go;
        }
        holder.setText(R.id.tv_operator, holder.itemView.getContext().getString(operator));
    }
}
