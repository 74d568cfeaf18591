/*
 * Keyframe animation for gradient colours that interpolates into one reused GradientColor, sized
 * from the first keyframe's start value, so the keyframe list must not be empty.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public final class GradientColorAnimation extends KeyframeAnimation {
    public final GradientColor colorResult;

    public GradientColorAnimation(List keyframes) {
        super(keyframes);
        GradientColor gradientColor = (GradientColor) ((Keyframe2) keyframes.get(0)).startValue;
        int size = gradientColor == null ? 0 : gradientColor.getSize();
        this.colorResult = new GradientColor(new float[size], new int[size]);
    }

    @Override // com.ixvonix.lib.KeyframeAnimation
    public final Object getValue(Keyframe2 keyframe, float progress) {
        this.colorResult.lerp((GradientColor) keyframe.startValue, (GradientColor) keyframe.endValue, progress);
        // The same instance is returned on every call, so a value kept by a caller changes on the
        // next call.
        return this.colorResult;
    }
}
