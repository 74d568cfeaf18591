/*
 * Tells RecyclerView's DiffUtil how CheckInItem lists changed: item identity is day, state and
 * type, and content is full equality through Intrinsics.areEqual.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.DiffUtil;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object checkInItem, Object checkInItem2) {
        CheckInItem checkInItem3 = (CheckInItem) checkInItem;
        CheckInItem checkInItem4 = (CheckInItem) checkInItem2;
        return Intrinsics.areEqual(checkInItem3, checkInItem4);
    }

    @Override
    public final boolean areItemsTheSame(Object checkInItem, Object checkInItem2) {
        CheckInItem checkInItem3 = (CheckInItem) checkInItem;
        CheckInItem checkInItem4 = (CheckInItem) checkInItem2;
        // When day, state and type match, DiffUtil checks areContentsTheSame, and a difference
        // there redraws the row instead of removing and inserting it.
        return checkInItem3.day == checkInItem4.day && checkInItem3.state == checkInItem4.state && checkInItem3.type == checkInItem4.type;
    }
}
