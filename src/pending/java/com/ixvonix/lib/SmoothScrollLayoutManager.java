/*
 * Makes smooth scroll requests on a linear RecyclerView run through a PositionSmoothScroller.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(int orientation) {
        super(orientation);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        // A new scroller is built on each call from the view's context; the state argument is not
        // used.
        RecyclerView.SmoothScroller positionSmoothScroller = new PositionSmoothScroller(view.getContext());
        positionSmoothScroller.setTargetPosition(position);
        startSmoothScroll(positionSmoothScroller);
    }
}
