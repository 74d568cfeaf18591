/*
 * Receives a set of ids from a PaintingTaskHelper lookup for one page list of painting briefs
 * shown in ThemeDetailActivity. On success, each brief's collect flag is set to 1 if its id is in
 * the set and 0 otherwise; on error the briefs keep their flags. Both paths submit the list to the
 * activity's adapter. In a staggered layout they may also post a delayed task for the pending task
 * id, and they then show the content. Nothing runs once the activity is destroyed.
 */
package com.norsalix.art.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.paging.PagedList;

import com.ixvonix.lib.DispatchRunnable2;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.UiTaskRunnable;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskListLoadCallback implements PaintingTaskHelper.ResultCallback {
    /**
     * The page list given at construction. Its briefs are changed in place on success before the
     * list is submitted.
     */
    public final /* synthetic */ PagedList<PaintingTaskBrief> $briefs;
    public final /* synthetic */ ThemeDetailActivity themeActivity;

    @Override
    public final void onError(@NotNull Throwable error) {
        // Returning early for a destroyed activity keeps the callback from touching its adapter
        // and views after teardown.
        if (!this.themeActivity.isDestroyed()) {
            // A null adapter means paintingTaskAdapter was never assigned, so an
            // uninitialized-property exception is thrown instead of skipping quietly.
            PaintingTaskListAdapter adapter = this.themeActivity.paintingTaskAdapter;
            if (adapter != null) {
                // On error the briefs reach the adapter with whatever collect flags they already
                // carried.
                adapter.submitList(this.$briefs);
                PaintingTaskListAdapter adapter2 = this.themeActivity.paintingTaskAdapter;
                if (adapter2 != null) {
                    // Only the staggered layout checks the pending id. When the first brief's id
                    // equals pendingTaskId, the id is cleared so the follow-up happens once, and a
                    // DispatchRunnable2 is posted on the main looper with a 20 ms delay. An empty
                    // list yields null, which matches when pendingTaskId is also null.
                    if (adapter2.isStaggered()) {
                        PaintingTaskBrief paintingTaskBrief = (PaintingTaskBrief) CollectionsKt.firstOrNull(this.$briefs);
                        if (Intrinsics.areEqual(paintingTaskBrief != null ? paintingTaskBrief.getId() : null, this.themeActivity.pendingTaskId)) {
                            this.themeActivity.pendingTaskId = null;
                            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable2(this.themeActivity, 15), 20);
                        }
                    }
                    this.themeActivity.showContent();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Set set = (Set) result;
        // The result must be a Set: another type throws ClassCastException at the cast, and null
        // fails this not-null check.
        Intrinsics.checkNotNullParameter(set, "result");
        if (!this.themeActivity.isDestroyed()) {
            for (PaintingTaskBrief paintingTaskBrief : this.$briefs) {
                // Membership is tested by id. A brief whose id is in the set gets 1 and every
                // other brief gets 0, so flags from earlier loads are overwritten.
                paintingTaskBrief.setCollect(set.contains(paintingTaskBrief.getId()) ? 1 : 0);
            }
            PaintingTaskListAdapter adapter = this.themeActivity.paintingTaskAdapter;
            if (adapter != null) {
                adapter.submitList(this.$briefs);
                PaintingTaskListAdapter adapter2 = this.themeActivity.paintingTaskAdapter;
                if (adapter2 != null) {
                    if (adapter2.isStaggered()) {
                        PaintingTaskBrief paintingTaskBrief2 = (PaintingTaskBrief) CollectionsKt.firstOrNull(this.$briefs);
                        // Follows the same pending-id rule as onError, including the
                        // null-equals-null match on an empty list, but posts a UiTaskRunnable.
                        if (Intrinsics.areEqual(paintingTaskBrief2 != null ? paintingTaskBrief2.getId() : null, this.themeActivity.pendingTaskId)) {
                            this.themeActivity.pendingTaskId = null;
                            new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(this.themeActivity, 15), 20);
                        }
                    }
                    // showContent runs only after the list has been submitted and the pending
                    // check is done.
                    this.themeActivity.showContent();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
    }

    public TaskListLoadCallback(ThemeDetailActivity themeDetailActivity, PagedList<PaintingTaskBrief> pagedList) {
        this.themeActivity = themeDetailActivity;
        this.$briefs = pagedList;
    }
}
