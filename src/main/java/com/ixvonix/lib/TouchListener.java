/*
 * Touch listener whose two variants both return true, so each touch event is consumed and the view
 * never passes it on to its own handling.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.activity.fragment.BadgeDetailFragment;

public final class TouchListener implements View.OnTouchListener {
    public final int variant;

    public TouchListener(int i) {
        this.variant = i;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Variant 0 and any other value end the same way.
        switch (this.variant) {
            case 0: {
                String str = BadgeDetailFragment.TAG;
                return true;
            }
            default: {
                int i = DailyTaskAdapter.TodayViewHolder.DEFAULT_VALUE;
                return true;
            }
        }
    }
}
