package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * On error or success, the tasks go back into the adapter and the loading view is hidden.
 */
public final class TaskCollectCallback implements PaintingTaskHelper.ResultCallback {
    public final List<PaintingTaskBrief> tasks;
    public final PaintingTaskAdapter2 adapter;
    public final CollectAnimationFragment fragment;

    public TaskCollectCallback(ArrayList tasks, PaintingTaskAdapter2 adapter, CollectAnimationFragment fragment) {
        this.tasks = tasks;
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // On error the tasks are shown with their collect flags left as they were.
        this.adapter.setTasks(this.tasks);
        this.fragment.mLoadingView.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onSuccess(Object result) {
        TaggedCollection taggedCollection = (TaggedCollection) result;
        Set<String> collectedIds = taggedCollection.ids;
        // Every task gets its collect flag set again: 1 if its id is in the collected set, else 0.
        // No stale flag survives.
        for (PaintingTaskBrief next : this.tasks) {
            if (collectedIds.contains(next.getId())) {
                next.setCollect(1);
            } else {
                next.setCollect(0);
            }
        }
        this.adapter.setTasks(this.tasks);
        this.fragment.mLoadingView.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
