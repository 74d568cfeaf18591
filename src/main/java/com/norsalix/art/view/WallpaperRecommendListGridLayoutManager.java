/*
 * Supplies a custom vertical scroll offset for a grid layout manager, using child heights recorded
 * after each layout pass. onLayoutCompleted stores each attached child's height under its child
 * index. computeVerticalScrollOffset returns 0 with no children, and a fixed screen-based value
 * once the first fully visible item is past position 0. Otherwise it returns the negated top of
 * that item plus the recorded heights before it. Any exception during that computation yields 0.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.CoroutineHelper;
import com.ixvonix.lib.DensityUtils;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperRecommendListGridLayoutManager extends GridLayoutManager {
    @NotNull
    public final Context context;
    @NotNull
    public final HashMap childHeights;

    public WallpaperRecommendListGridLayoutManager(@NotNull Context context, int spanCount) {
        super(context, spanCount);

        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.childHeights = new HashMap();
    }

    // Remembers the height of every laid-out child by its index
    @Override
    public final void onLayoutCompleted(@Nullable RecyclerView.State state) {
        super.onLayoutCompleted(state);
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            // A null child records a height of 0.
            childHeights.put(i, child != null ? child.getHeight() : 0);
        }
    }

    @Override
    public final int computeVerticalScrollOffset(@NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        final int childCount = getChildCount();
        if (childCount == 0) {
            return 0;
        }
        try {
            final int firstPosition = this.findFirstCompletelyVisibleItemPosition();
            // Past position 0 the offset no longer tracks scrolling. It is the screen height minus
            // dpToPx(150), rounded. For example, if dpToPx(150) gives 450 on a 2000-px-tall
            // screen, the offset is 1550.
            if (firstPosition > 0) {
                return CoroutineHelper.roundToInt(context.getResources().getDisplayMetrics().heightPixels - DensityUtils.dpToPx(150.0f));
            }
            // With no fully visible item the position is -1, findViewByPosition returns null, and
            // the null check throws, so the catch returns 0. At position 0 the loop adds nothing,
            // and the result is just minus the item's top.
            View view = findViewByPosition(firstPosition);
            Intrinsics.checkNotNull(view);
            int scrolled = -(int) view.getY();
            for (int i = 0; i < firstPosition; i++) {
                final Integer num = (Integer) childHeights.get(i);
                scrolled += num != null ? num.intValue() : 0;
            }
            return scrolled;
        } catch (Exception ignored) {
            return 0;
        }
    }
}
