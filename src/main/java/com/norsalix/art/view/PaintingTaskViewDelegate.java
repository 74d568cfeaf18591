/*
 * Keeps a PaintingTaskView in step with its TiledScaleImageView. On each zoom or pan it refreshes
 * the view's viewport, then forwards the change to the optional stateListener.
 */
package com.norsalix.art.view;

import android.graphics.PointF;

import com.ixvonix.lib.TiledScaleImageView;

import org.jetbrains.annotations.Nullable;

public final class PaintingTaskViewDelegate implements TiledScaleImageView.OnStateChangedListener {

    public final PaintingTaskView view;

    public PaintingTaskViewDelegate(PaintingTaskView aView) {
        this.view = aView;
    }

    @Override
    public final void onScaleChanged(float f, int i) {
        this.view.updateViewport();
        PaintingTaskView.TaskViewStateListener listener = this.view.stateListener;
        if (listener != null) {
            listener.onScaleChanged(f, i);
        }
    }

    @Override
    public final void onCenterChanged(int i, @Nullable PointF pointF) {
        // sourceOrigin is updated in place to the source point under the view's top-left corner,
        // or to (0, 0) when that conversion returns null. This happens before the viewport update
        // and the listener call.
        PointF pointF2 = this.view.sourceOrigin;
        PointF origin = this.view.viewToSourceCoord(new PointF(), 0.0f, 0.0f);
        if (origin == null) {
            origin = new PointF(0.0f, 0.0f);
        }
        pointF2.set(origin);
        this.view.updateViewport();
        PaintingTaskView.TaskViewStateListener listener = this.view.stateListener;
        if (listener != null) {
            listener.onCenterChanged(i, pointF);
        }
    }
}
