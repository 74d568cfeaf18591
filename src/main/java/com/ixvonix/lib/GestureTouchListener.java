/*
 * Forwards every touch on a view to a supplied GestureDetector and reports the touch as handled.
 * The mode set at construction picks a branch of onTouch, but both branches pass the event to the
 * same detector and return true, so the view's own touch handling never receives these events.
 */
package com.ixvonix.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class GestureTouchListener implements View.OnTouchListener {
    public final int mode;
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector, int mode) {
        this.mode = mode;
        this.gestureDetector = gestureDetector;
    }

    /**
     * Mode 0 takes the first branch and any other value takes the default; each branch checks the
     * detector for null and throws NullPointerException if it is missing.
     */
    @Override public final boolean onTouch(View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                GestureDetector gestureDetector = this.gestureDetector;
                boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                gestureDetector.onTouchEvent(event);
                return true;
            }
            default: {
                GestureDetector gestureDetector = this.gestureDetector;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(gestureDetector, "$gestureDetector");
                gestureDetector.onTouchEvent(event);
                return true;
            }
        }
    }
}
