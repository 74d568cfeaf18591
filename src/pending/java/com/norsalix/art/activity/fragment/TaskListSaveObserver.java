/*
 * Receives the asynchronously loaded painting task list for PaintingTaskListFragment. On success
 * it gives the list to the adapter, logs an event tagged with the fragment's source when the list
 * is empty, and shows the empty view only for an empty list. On error it shows the empty view and
 * leaves the adapter as it was, so earlier items stay. onSubscribe keeps no Disposable, so nothing
 * here cancels the load.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import io.reactivex.disposables.Disposable;
import com.ixvonix.lib.PaintingTaskListAdapter;
import io.reactivex.SingleObserver;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListSaveObserver implements SingleObserver {
    public final PaintingTaskListAdapter $taskRepository;
    public final PaintingTaskListFragment this$0;

    public TaskListSaveObserver(PaintingTaskListAdapter paintingTaskListAdapter, PaintingTaskListFragment paintingTaskListFragment) {
        this.$taskRepository = paintingTaskListAdapter;
        this.this$0 = paintingTaskListFragment;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }

    @Override
    public void onSuccess(Object obj) {
        List list = (List) obj;
        // A null result throws before the adapter is touched.
        Intrinsics.checkNotNullParameter(list, "taskList");
        // The adapter is replaced with the loaded list before the empty view is updated, so the
        // empty view is shown only for an empty list.
        this.$taskRepository.setItems(list);
        if (list.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("key", this.this$0.getSource());
            EventLogger.logEvent(bundle, "ErrorMessage_NoDataSupplement_onCreate");
        }
        this.this$0.showEmptyView(list.isEmpty());
    }

    @Override
    public void onError(@NotNull Throwable th) {
        this.this$0.showEmptyView(true);
    }
}
