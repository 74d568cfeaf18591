/*
 * Integer keyframe animation. Each value comes from the registered value callback when that
 * callback returns non-null. Otherwise it is linearly interpolated between the keyframe's start
 * and end, whose integer forms are cached on the keyframe after first use.
 */
package com.ixvonix.lib;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimation extends BaseKeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float f) {
        return interpolateInteger(keyframe, f);
    }
    
    public final int interpolateInteger(Keyframe2<Integer> keyframe, float f) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback2<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            float floatValue = keyframe.startProgress.floatValue();
            Object obj = keyframe.startValue;
            Object obj2 = keyframe.endValue;
            getInterpolatedProgress();
            Integer num = (Integer)valueCallback.resolve(obj, obj2);
            // A null result falls through to the built-in interpolation below.
            if (num != null) {
                return num;
            }
        }
        // 784923401 marks a cached value that has not been computed yet.
        if (keyframe.cachedStartValue == 784923401) {
            keyframe.cachedStartValue = keyframe.startValue.intValue();
        }
        int i = keyframe.cachedStartValue;
        if (keyframe.cachedEndValue == 784923401) {
            keyframe.cachedEndValue = keyframe.endValue.intValue();
        }
        int i2 = keyframe.cachedEndValue;
        PointF pointF = MiscMath.SHARED_POINT;
        // The int cast truncates toward zero. For example, start 10, end 20 and f 0.25 give 12.5,
        // returned as 12; start 0, end -5 and f 0.5 give -2.5, returned as -2.
        return (int)(f * (i2 - i) + i);
    }
}
