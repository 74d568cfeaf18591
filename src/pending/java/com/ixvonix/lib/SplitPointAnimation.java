/*
 * Builds one PointF from two float animations, taking x from the first and y from the second, with
 * both moved by the same progress value. Both getters return the same point instance, which is
 * overwritten on every progress change.
 */
package com.ixvonix.lib;

import android.graphics.PointF;

import java.util.Collections;

public final class SplitPointAnimation extends uo {
    public final PointF point = new PointF();
    public final uo<Float, Float> xAnimation;
    public final uo<Float, Float> yAnimation;

    public SplitPointAnimation(uo<Float, Float> xAnimation, uo<Float, Float> yAnimation) {
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Runs only after both fields are set, because i reads them to fill point.
        i(d);
    }

    @Override
    public final Object f() {
        return this.point;
    }

    @Override
    public final Object g(e42 keyframe, float keyframeProgress) {
        return this.point;
    }

    @Override
    public final void i(float progress) {
        this.xAnimation.i(progress);
        this.yAnimation.i(progress);
        this.point.set(this.xAnimation.f().floatValue(), this.yAnimation.f().floatValue());
        for (int i = 0; i < a.size(); i++) {
            ((uo.a) a.get(i)).onValueChanged();
        }
    }
}
