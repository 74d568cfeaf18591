/*
 * Gives every RecyclerView item the same offset on its left and right sides and sets no top or
 * bottom offset.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Offset in pixels applied to both horizontal sides of each item.
     */
    public final int spacing;

    public SpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(@NotNull Rect rect, @NotNull View view, @NotNull RecyclerView recyclerView, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // With a spacing of 8, each item gets 8 on each side. Neighbours in a horizontal row sit
        // 16 apart, and the first item is inset 8 from the edge.
        int i = this.spacing;
        rect.left = i;
        rect.right = i;
    }
}
