package com.ixvonix.lib;

import androidx.paging.PagedListAdapter;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared callback implementation; {@code type} selects which behaviour a multi-purpose callback runs
 * and {@code target} holds the captured object. The app's own case is kept: 12 unlocks with diamonds
 * every picture of a module screen's list; any other type attaches a painting screen's renderer.
 */
public final class DispatchingCallback2 implements ResultCallback {
    /**
     * Selects which branch of onResult runs.
     */
    public final int type;
    /**
     * Each branch casts this to its own type, so a callback built for one type must not be run
     * under another.
     */
    public final Object target;

    public DispatchingCallback2(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * On both branches taskItem.complete() is reached only after the work succeeds; an uninitialised
     * adapter or view model throws first.
     */
    @Override
    public final void onResult(TaskHolder.TaskItem taskItem) {
        switch (this.type) {
            case 12:
                {
                    ModuleDetailActivity moduleDetailActivity = (ModuleDetailActivity) this.target;
                    List<RewardTask> tasks = ModuleDetailActivity.unlockAdLocations;
                    Intrinsics.checkNotNullParameter(moduleDetailActivity, "this$0");
                    ArrayList arrayList = new ArrayList<>();
                    PagedListAdapter pagedListAdapter = moduleDetailActivity.paintingTaskAdapter;
                    if (pagedListAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
                        throw null;
                    }
                    // A null current list or iterator leaves the ID list empty, and unlock is
                    // still called with it.
                    AbstractCollection currentList = pagedListAdapter.getCurrentList();
                    if (currentList != null) {
                        Iterator iterator = currentList.iterator();
                        if (iterator != null) {
                            while (iterator.hasNext()) {
                                arrayList.add(((PaintingTaskBrief) iterator.next()).getId());
                            }
                        }
                    }
                    if (moduleDetailActivity.unlockTaskViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unlockTaskViewModel");
                        throw null;
                    }
                    PuzzleViewModel.unlock("diamond", arrayList);
                    taskItem.complete();
                    return;
                }
            default:
                {
                    PaintingTaskActivity paintingTaskActivity = (PaintingTaskActivity) this.target;
                    String tag = PaintingTaskActivity.TAG;
                    Intrinsics.checkNotNullParameter(paintingTaskActivity, "this$0");
                    PaintingRenderer paintingRenderer = paintingTaskActivity.paintingRenderer;
                    if (paintingRenderer != null) {
                        paintingRenderer.attach(paintingTaskActivity);
                    }
                    taskItem.complete();
                    return;
                }
        }
    }
}
