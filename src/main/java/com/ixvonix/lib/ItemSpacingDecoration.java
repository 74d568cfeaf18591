/*
 * Splits a 7dp gap by position parity. An even position such as 0 gets 7dp of right offset and no
 * left offset, and an odd position such as 1 gets the reverse, so each neighbouring pair is spaced
 * apart.
 */
package com.ixvonix.lib;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(@NotNull Rect rect, int i, @NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Only the position is used, and top and bottom of the rect are left as they came in.
        if (i % 2 == 0) {
            rect.left = 0;
            rect.right = CoroutineHelper.roundToInt(DensityUtils.dpToPx(7.0f));
            return;
        }
        rect.left = CoroutineHelper.roundToInt(DensityUtils.dpToPx(7.0f));
        rect.right = 0;
    }
}
