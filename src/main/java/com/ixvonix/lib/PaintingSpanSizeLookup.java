/*
 * Tells the painting grid how many columns each position spans, based on the adapter's view type.
 * Types 1 and 3 span 2 columns, or 4 when IntentUtils.isTablet reports the fragment's context as a
 * tablet; every other type spans 1. For example, a position whose type is 3 spans 2 on a phone and
 * 4 on a tablet, while a type-2 position spans 1 on both.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.GridLayoutManager;

import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class PaintingSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final PaintingTaskFragment fragment;

    public PaintingSpanSizeLookup(PaintingTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getSpanSize(int position) {
        // The adapter is read on every call, so this lookup throws until the fragment has set
        // paintingTaskAdapter.
        DailyTaskAdapter dailyTaskAdapter = fragment.paintingTaskAdapter;
        Integer result = null;
        if (dailyTaskAdapter != null) {
            Integer viewType = Integer.valueOf(dailyTaskAdapter.getItemViewType(position));
            Integer itemType = 1;
            Object type = viewType;
            int span = 2;
            Integer[] wideTypes = {itemType, 3};
            if (ArraysKt.contains(wideTypes, type)) {
                if (IntentUtils.isTablet(fragment.getContext())) {
                    span = 4;
                }
            } else {
                span = 1;
            }
            result = Integer.valueOf(span);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paintingTaskAdapter");
            throw null;
        }
        return result;
    }
}
