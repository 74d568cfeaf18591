/*
 * Receives the result of a lookup of collected task ids for a paged daily list held by a fragment.
 * It then hands that list to the fragment's adapter and shows it. On success it rewrites each
 * task's collect flag from the returned id set before submitting. On error it submits the list as
 * it was. Both paths do nothing once the fragment has no activity, is being removed or is
 * detached.
 */
package com.norsalix.art.activity.fragment;

import androidx.paging.PagedList;

import com.ixvonix.lib.DailyListAdapter;
import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CollectStateCallback implements PaintingTaskHelper.ResultCallback {

    @NotNull
    public final DailyFragment fragment;

    @NotNull
    public final PagedList<DailyItem> dailyItems;

    public CollectStateCallback(@NotNull DailyFragment dailyFragment, @NotNull PagedList<DailyItem> pagedList) {
        this.fragment = dailyFragment;
        this.dailyItems = pagedList;
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // On failure the list is submitted unchanged, so the fragment still shows its cards, just
        // without refreshed collect flags.
        if (this.fragment.getActivity() != null && !this.fragment.isRemoving() && !this.fragment.isDetached()) {
            DailyListAdapter dailyCardAdapter = this.fragment.dailyListAdapter;
            if (dailyCardAdapter != null) {
                dailyCardAdapter.submitList(this.dailyItems);
                DailyFragment.showList(this.fragment);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
            throw null;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The result arrives as a raw Set and is tested with each task's id, so it must hold
        // values of the same type that getId returns.
        Set collectedIds = (Set) obj;
        Intrinsics.checkNotNullParameter(collectedIds, "result");
        if (this.fragment.getActivity() != null && !this.fragment.isRemoving() && !this.fragment.isDetached()) {
            Iterator<DailyItem> it = this.dailyItems.iterator();
            while (it.hasNext()) {
                DailyItem dailyItem = it.next();
                Iterator<PaintingTaskBrief> taskIterator = dailyItem.getTaskList().iterator();
                while (taskIterator.hasNext()) {
                    PaintingTaskBrief task = taskIterator.next();
                    // Every task is overwritten, not only matches: an id in the set gives 1 and
                    // any other gives 0, so an empty set clears all flags. The items are changed
                    // in place inside the same PagedList that is then submitted below.
                    if (collectedIds.contains(task.getId())) {
                        task.setCollect(1);
                    } else {
                        task.setCollect(0);
                    }
                }
            }
            DailyListAdapter dailyCardAdapter = this.fragment.dailyListAdapter;
            if (dailyCardAdapter != null) {
                dailyCardAdapter.submitList(this.dailyItems);
                DailyFragment.showList(this.fragment);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
            throw null;
        }
    }
}
