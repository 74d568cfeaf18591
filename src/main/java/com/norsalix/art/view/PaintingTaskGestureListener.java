/*
 * Turns gestures on a PaintingTaskView into calls on its GestureCallback, converting each touch
 * point from view to painting coordinates first. The up of a double tap and a long press both
 * report onTap, while a single tap up reports onDown. Any point the view cannot convert is dropped
 * without a callback.
 */
package com.norsalix.art.view;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;


import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PaintingTaskView view;

    public PaintingTaskGestureListener(PaintingTaskView aView) {
        this.view = aView;
    }

    @Override
    public final boolean onDoubleTapEvent(@NotNull MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Action 1 is MotionEvent.ACTION_UP, so only the lift of the second tap is handled here.
        // Other phases, or no callback, fall back to the default handling.
        if (motionEvent.getAction() != 1 || this.view.touchListener == null) {
            return super.onDoubleTapEvent(motionEvent);
        }
        PaintingTaskView.GestureCallback callback = this.view.touchListener;
        PointF point = PaintingTaskView.viewPointToCoord(this.view, motionEvent.getX(), motionEvent.getY());
        if (point == null) {
            return false;
        }
        // Returning true marks the double tap as consumed only after the callback has run.
        callback.onTap(point);
        return true;
    }

    @Override
    public final void onLongPress(@NotNull MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        PaintingTaskView.GestureCallback callback = this.view.touchListener;
        if (callback != null) {
            PointF point = PaintingTaskView.viewPointToCoord(this.view, motionEvent.getX(), motionEvent.getY());
            if (point == null) {
                return;
            }
            callback.onTap(point);
        }
    }

    @Override
    public final boolean onSingleTapUp(@NotNull MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // With no callback or no converted point, false leaves the tap unhandled.
        PaintingTaskView.GestureCallback callback = this.view.touchListener;
        if (callback != null) {
            PointF point = PaintingTaskView.viewPointToCoord(this.view, motionEvent.getX(), motionEvent.getY());
            if (point == null) {
                return false;
            }
            callback.onDown(point);
            return true;
        }
        return false;
    }
}
