package com.ixvonix.lib;

import android.view.MotionEvent;
import android.view.View;

/**
 * Press feedback for a dialog's close image: dimmed while pressed. The click itself goes to the
 * close button's hit area, so the touch is never consumed here.
 */
public final class CloseButtonTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Dimmed to 60 percent only while the finger is down.
                view.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL restores the alpha too, so a touch taken over by a scrolling parent does not
            // leave the image dimmed.
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1.0f);
                break;
            default:
                break;
        }
        return false;
    }
}
