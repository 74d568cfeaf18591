/*
 * Tells DiffUtil how to compare DailyItem rows. Two items are the same row when their keys are
 * equal. Their contents match only when the items are equal, their task lists are the same length,
 * and the task at each position has the same execute status in both.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.DiffUtil;

import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class DailyItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object dailyItem, Object dailyItem2) {
        DailyItem oldItem = (DailyItem) dailyItem;
        DailyItem newItem = (DailyItem) dailyItem2;
        // Equality alone is not enough, so lists of different length fail early, which also keeps
        // the indexed get below within the new list.
        if (!Intrinsics.areEqual(oldItem, newItem) || oldItem.getTaskList().size() != newItem.getTaskList().size()) {
            return false;
        }
        int index = 0;
        for (Object paintingTaskBrief : oldItem.getTaskList()) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else if (((PaintingTaskBrief) paintingTaskBrief).getExecuteStatus() != ((PaintingTaskBrief) newItem.getTaskList().get(index)).getExecuteStatus()) {
                return false;
            } else {
                index = nextIndex;
            }
        }
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object dailyItem, Object dailyItem2) {
        DailyItem oldItem = (DailyItem) dailyItem;
        DailyItem newItem = (DailyItem) dailyItem2;
        return Intrinsics.areEqual(oldItem.getKey(), newItem.getKey());
    }
}
