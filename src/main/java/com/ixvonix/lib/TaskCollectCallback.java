/*
 * Finishes a lookup of collected tasks for a list screen. On success it sets each task's collect
 * flag from the returned ids; on error it leaves the flags unchanged. Either way it hands the list
 * to the adapter, hides the fragment's loading view and refreshes the adapter.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class TaskCollectCallback implements PaintingTaskHelper.ResultCallback {
    public final List<PaintingTaskBrief> tasks;
    public final PaintingTaskListAdapter adapter;
    public final CollectAnimationFragment fragment;

    public TaskCollectCallback(ArrayList tasks, PaintingTaskListAdapter adapter, CollectAnimationFragment fragment) {
        this.tasks = tasks;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // A failure still shows the tasks, with whatever collect values they already had.
        this.adapter.setItems(this.tasks);
        this.fragment.loading.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSuccess(Object result) {
        // PaintingTaskHelper.retrieveCollectTasksAsync hands over the collected ids as a list.
        Collection<String> collectedIds = (Collection<String>) result;
        // Every task is rewritten: 1 when its id is in the result and 0 otherwise. Earlier flags
        // never survive a success, and an empty result marks all tasks 0.
        for (PaintingTaskBrief next : this.tasks) {
            if (collectedIds.contains(next.getId())) {
                next.setCollect(1);
            } else {
                next.setCollect(0);
            }
        }
        this.adapter.setItems(this.tasks);
        this.fragment.loading.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
