/*
 * Produces points along a keyframe's path. The progress fraction becomes a distance along the
 * path, and the point at that distance is returned. A keyframe without a path yields its start
 * value, and a value callback, when set, can supply the point instead. The path result is one
 * reused PointF, so a caller that keeps it past the next call must copy it.
 */
package com.ixvonix.lib;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public final class PathKeyframeAnimation extends KeyframeAnimation {
    public PathMeasure pathMeasure;
    public final PointF pointBuffer;
    /**
     * Records which keyframe's path pathMeasure holds, so setPath runs only when the keyframe
     * changes.
     */
    public PathKeyframe lastPathKeyframe = null;
    /**
     * Receives x and y from getPosTan and is reused to avoid allocating on each frame.
     */
    public final float[] valuesBuffer = new float[2];

    public PathKeyframeAnimation(List list) {
        super(list);
        this.pointBuffer = new PointF();
        this.pathMeasure = new PathMeasure();
    }

    @Override // com.ixvonix.lib.KeyframeAnimation
    public final Object getValue(Keyframe2 keyframe, float f) {
        PointF pointF;
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            pointF = (PointF) keyframe.startValue;
        } else {
            ValueCallback2<PointF> valueCallback2 = this.valueCallback;
            if (valueCallback2 != null) {
                pathKeyframe.endFrame.floatValue();
                Object startValue = pathKeyframe.startValue;
                Object endValue = pathKeyframe.endValue;
                getLinearProgress();
                // A null from the callback falls through to the path-based calculation below.
                pointF = (PointF) valueCallback2.getValue(startValue, endValue);
                if (pointF != null) {
                    return pointF;
                }
            }
            if (this.lastPathKeyframe != pathKeyframe) {
                // The path is measured open, without adding a closing segment.
                this.pathMeasure.setPath(path, false);
                this.lastPathKeyframe = pathKeyframe;
            }
            PathMeasure pathMeasure = this.pathMeasure;
            // Distance is the fraction of total length, so f 0.25 on a path of length 200 gives
            // the point at 50. getPosTan clamps distances to the range 0 to length.
            pathMeasure.getPosTan(pathMeasure.getLength() * f, this.valuesBuffer, null);
            PointF pointF2 = this.pointBuffer;
            float[] fArr = this.valuesBuffer;
            pointF2.set(fArr[0], fArr[1]);
            pointF = this.pointBuffer;
        }
        return pointF;
    }
}
