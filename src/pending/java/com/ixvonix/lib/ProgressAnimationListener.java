/*
 * Links one animator to one dot. Each update writes the animated Float into scales at this
 * listener's index, then calls updateDots. The index must lie within scales.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final LoadingDotsDrawable view;

    public ProgressAnimationListener(LoadingDotsDrawable loadingDotsDrawable, int i) {
        this.view = loadingDotsDrawable;
        this.index = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        this.view.scales[this.index] = ((Float) animatedValue).floatValue();

        this.view.updateDots();
    }
}
