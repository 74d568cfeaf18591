/*
 * Makes items of view type 0 in DailyBadgeFragment's grid span several columns.
 */
package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.DailyBadgeAdapter;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final DailyBadgeFragment fragment;

    public GridSpanSizeLookup(DailyBadgeFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Example: view type 0 spans 4 columns on a large screen and 2 otherwise. Other types, or a
     * null adapter, span 1.
     */
    @Override
    public int getSpanSize(int position) {
        DailyBadgeAdapter adapter = fragment.adapter;
        Integer viewType = adapter != null ? adapter.getItemViewType(position) : null;
        return viewType != null && viewType == 0 ? (DeviceUtils.isLargeScreen(fragment.getContext()) ? 4 : 2) : 1;
    }
}
