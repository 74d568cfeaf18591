/*
 * Callback for a PaintingTaskListFragment that serves both as a refresh listener and as a
 * TaskChain step. As a chain step, it logs the ids of the cached Halloween task list and then
 * completes the item. As a refresh listener, it flags the fragment as refreshing, refreshes its
 * model and logs refresh events.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PaintingTaskListRefresher implements TaskListRefreshListener, TaskChainStep {

    public final PaintingTaskListFragment fragment;

    public PaintingTaskListRefresher(PaintingTaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(TaskChain.TaskItem item) {
        PaintingTaskListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Throws if the fragment's unlockTaskViewModel is not set yet, before anything is logged.
        if (fragment.unlockTaskViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
            throw null;
        }
        Iterable iterable = (List) TaskListLoader.taskCache.get("Halloween");
        // A missing cache entry is logged as an empty id list, so the step still completes.
        if (iterable == null) {
            iterable = new ArrayList<>();
        }
        // collectionSizeOrDefault sizes the list to the source's size when it is a Collection, and
        // to 10 otherwise.
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (PaintingTaskBrief brief : (Iterable<PaintingTaskBrief>) iterable) {
            list.add(brief.getId());
        }
        PuzzleViewModel.logEvent("halloween", list);
        item.complete();
    }

    @Override
    public final void onRefresh(SmartRefreshLayout layout) {
        PaintingTaskListFragment fragment = this.fragment;
        String tag = PaintingTaskListFragment.TAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(layout, "it");
        int i = 1;
        fragment.refreshing = true;
        EasterViewModel model = fragment.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        model.refresh();
        EventLogger.logEvent("NoData_Refresh_onCreate");
        // The text-content event is logged only when a current task exists and its id has text.
        // cardName carries the active user's default task list key.
        if ((fragment.getCurrentTask() == null || !TextUtils2.hasText(fragment.getCurrentTaskId()) ? 0 : i) != 0) {
            Bundle bundle = new Bundle();
            FirebaseRemoteConfigManager manager = FirebaseRemoteConfigManager.instance;
            bundle.putString("cardName", FirebaseRemoteConfigManager.InstanceProvider.getInstance().getActiveUserDefaultTaskListKey());
            EventLogger.logEvent(bundle, "Pagerefresh_TextContent_show");
        }
    }
}
