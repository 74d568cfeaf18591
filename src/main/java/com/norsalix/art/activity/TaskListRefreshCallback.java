/*
 * Handles a PaintingTaskHelper id-set result for a refreshed page list of briefs in
 * ThemeDetailActivity. It hands the briefs to the adapter with setItems, then posts a runnable
 * through rvTaskList and shows the content. On success, each brief's collect flag is first set
 * from the id set; on error the flags stay as they are. Once the activity is destroyed nothing
 * runs. A missing adapter or list view throws an uninitialized-property exception.
 */
package com.norsalix.art.activity;

import android.view.View;

import androidx.paging.PagedList;

import com.ixvonix.lib.ActionRunnable;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.SwitchRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListRefreshCallback implements PaintingTaskHelper.ResultCallback {
    public final /* synthetic */ PagedList<PaintingTaskBrief> $briefs;
    public final /* synthetic */ ThemeDetailActivity themeActivity;

    @Override
    public final void onError(@NotNull Throwable error) {
        if (!this.themeActivity.isDestroyed()) {
            PaintingTaskListAdapter adapter = this.themeActivity.paintingTaskAdapter;
            if (adapter != null) {
                // On error the briefs are set with their existing collect flags.
                adapter.setItems(this.$briefs);
                View rvTaskList = this.themeActivity.rvTaskList;
                // rvTaskList is checked only after setItems, so a missing adapter is reported
                // before a missing list view.
                if (rvTaskList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                    throw null;
                }
                // Posting through the view queues the ActionRunnable on the main thread, to run
                // after the current work there, including this call.
                rvTaskList.post(new ActionRunnable(this.themeActivity, 5));
                this.themeActivity.showContent();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Set set = (Set) result;
        // A null or non-Set result fails before any brief is touched.
        Intrinsics.checkNotNullParameter(set, "result");
        if (!this.themeActivity.isDestroyed()) {
            for (PaintingTaskBrief paintingTaskBrief : this.$briefs) {
                // Each brief gets 1 when its id is in the set and 0 otherwise, replacing any
                // earlier value.
                paintingTaskBrief.setCollect(set.contains(paintingTaskBrief.getId()) ? 1 : 0);
            }
            PaintingTaskListAdapter adapter = this.themeActivity.paintingTaskAdapter;
            if (adapter != null) {
                adapter.setItems(this.$briefs);
                View rvTaskList = this.themeActivity.rvTaskList;
                if (rvTaskList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                    throw null;
                }
                // On success a SwitchRunnable is posted, whereas the error path posts an
                // ActionRunnable.
                rvTaskList.post(new SwitchRunnable(this.themeActivity, 9));
                this.themeActivity.showContent();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
    }

    public TaskListRefreshCallback(ThemeDetailActivity themeDetailActivity, PagedList<PaintingTaskBrief> pagedList) {
        this.themeActivity = themeDetailActivity;
        this.$briefs = pagedList;
    }
}
