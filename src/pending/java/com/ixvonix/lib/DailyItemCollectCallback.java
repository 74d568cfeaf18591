/*
 * Applies a set of collected task ids to every task of every loaded daily item, setting collect to
 * 1 or 0. It then republishes the same paged list as a SUCCESS resource on the view model's
 * pagedItems.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class DailyItemCollectCallback implements PaintingTaskHelper.ResultCallback {

    public final PagedList<DailyItem> pagedList;
    public final DailyItemsViewModel viewModel;

    public DailyItemCollectCallback(PagedList<DailyItem> pagedList, DailyItemsViewModel viewModel) {
        this.pagedList = pagedList;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        // A failed lookup still publishes SUCCESS with the list unchanged, so items keep whatever
        // collect flags they already had.
        this.viewModel.pagedItems.update(
                new Resource<>(ResourceStatus2.SUCCESS, this.pagedList, null));
    }

    @Override
    public final void onSuccess(Object result) {
        Set collected = (Set) result;

        // Marks each task as collected when its id is in the received set.
        for (DailyItem item : this.pagedList) {
            PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
            String key = item.getKey();
            store.getTaskListLiveData(key);
            Iterator tasks = item.getTaskList().iterator();

            while (tasks.hasNext()) {
                PaintingTaskBrief brief = (PaintingTaskBrief) tasks.next();
                // Example: with collected ids {7}, tasks with ids 7 and 9 get collect 1 and 0; a
                // task whose id has left the set is reset to 0.
                if (collected.contains(brief.getId())) {
                    brief.setCollect(1);
                } else {
                    brief.setCollect(0);
                }
            }
        }

        this.viewModel.pagedItems.update(
                new Resource<>(ResourceStatus2.SUCCESS, this.pagedList, null));
    }
}
