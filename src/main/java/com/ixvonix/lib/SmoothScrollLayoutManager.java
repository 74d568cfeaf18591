package com.ixvonix.lib;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void F0(RecyclerView view, int position) {
        RecyclerView.SmoothScroller positionSmoothScroller = new PositionSmoothScroller(view.getContext());
        positionSmoothScroller.a = position;
        G0(positionSmoothScroller);
    }
}
