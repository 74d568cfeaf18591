package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

/**
 * A picture slot of a module event part (EventDetailAdapter, kind 2): a tap hands the slot's
 * picture to the adapter's listener; a slot past the end of the list does nothing.
 */
public final class TaskClickListener implements View.OnClickListener {
    public final EventDetailAdapter.TaskEventListener listener;
    public final List<PaintingTaskBrief> tasks;
    public final int index;
    public final int kind;

    /**
     * index is the slot's position in tasks and is checked against the list on every tap.
     */
    public TaskClickListener(EventDetailAdapter.TaskEventListener listener, List<PaintingTaskBrief> tasks, int index, int kind) {
        this.listener = listener;
        this.tasks = tasks;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // A list that has shrunk since the slot was bound leaves the tap doing nothing instead of
        // throwing.
        if (index >= 0 && index < tasks.size()) {
            listener.onTaskClick(tasks.get(index));
        }
    }
}
