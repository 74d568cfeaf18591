/*
 * Produces integer values between two keyframes, either from an installed value callback or by
 * linear interpolation.
 */
package com.ixvonix.lib;

import java.util.List;

public final class IntegerKeyframeAnimator extends KeyframeAnimation {
    public IntegerKeyframeAnimator(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe2 keyframe, float progress) {
        return Integer.valueOf(interpolateValue(keyframe, progress));
    }

    /**
     * Both start and end values must be set, or IllegalStateException is thrown. A callback that
     * returns null falls through to interpolation, and progress below 0 is treated as 0 and above
     * 1 as 1 before the interpolation.
     */
    public final int interpolateValue(Keyframe2<Integer> keyframe, float f) {
        Object obj = keyframe.startValue;
        if (obj == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        int start_value = (Integer) obj;
        int end_value = keyframe.endValue.intValue();
        ValueCallback2<Integer> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            float startProgress = keyframe.startFrame.floatValue();
            Integer startValue = start_value;
            Integer endValue = end_value;
            updateProgress();
            Integer value = valueCallback.getValue(startValue, endValue);
            if (value != null) {
                return value.intValue();
            }
        }
        return LerpUtils.lerp(ClampUtils.clamp(f, 0.0f, 1.0f), start_value, end_value);
    }
}
