/*
 * Gives the first grid position the whole row and each other position a single cell. For example,
 * with 4 columns position 0 takes 4 spans and position 5 takes 1.
 */
package com.norsalix.art.activity;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FestivalSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final int spanCount;

    public FestivalSpanSizeLookup(int spanCount) {
        super();
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 0 ? spanCount : 1;
    }
}
