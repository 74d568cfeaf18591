/*
 * Touch listener that consumes every touch event by returning true, whatever the mode, so the
 * view's own touch handling never receives it.
 */
package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.activity.fragment.EventListFragment;

public final class TouchBlocker implements View.OnTouchListener {
    public final int mode;

    public TouchBlocker(int mode) {
        this.mode = mode;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
		switch (mode) {
		case 0:
			int state = OverlayDialog.state;
			break;
		default:
			String tag = EventListFragment.TAG;
			break;
		}
        return true;
    }
}
