package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;
import java.util.Set;

/**
 * Long press on a picture slot of an opened module event part: the slot is drawn into a bitmap
 * and handed with its screen position and picture to the adapter's listener (the preview). Parts
 * that are not opened (not in enabledPositions) and empty slots leave the press to the view.
 */
public final class EventTaskLongClickListener implements View.OnLongClickListener {
    public final Set<Integer> enabledPositions;
    public final EventDetailAdapter.TaskViewHolder holder;
    public final View taskView;
    public final EventDetailAdapter.TaskEventListener listener;
    public final List<PaintingTaskBrief> tasks;
    public final int index;

    public EventTaskLongClickListener(Set<Integer> enabledPositions, EventDetailAdapter.TaskViewHolder holder, View taskView,
            EventDetailAdapter.TaskEventListener listener, List<PaintingTaskBrief> tasks, int index) {
        this.enabledPositions = enabledPositions;
        this.holder = holder;
        this.taskView = taskView;
        this.listener = listener;
        this.tasks = tasks;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        // False leaves the press to the view; a zero width or height would make createBitmap
        // throw.
        if (!enabledPositions.contains(holder.getPosition()) || index < 0 || index >= tasks.size()
                || taskView.getWidth() <= 0 || taskView.getHeight() <= 0) {
            return false;
        }
        int[] location = new int[2];
        // Screen coordinates, so the preview can be placed over the slot however the list has
        // scrolled.
        taskView.getLocationOnScreen(location);
        // A new full-size copy on every press at 4 bytes per pixel: 300x300 takes 360,000 bytes.
        Bitmap bitmap = Bitmap.createBitmap(taskView.getWidth(), taskView.getHeight(), Bitmap.Config.ARGB_8888);
        taskView.draw(new Canvas(bitmap));
        listener.onTaskImageReady(location, tasks.get(index), bitmap, false);
        // True consumes the press, so no click follows it.
        return true;
    }
}
