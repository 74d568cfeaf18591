/*
 * On each animation frame, copies the animator's current value into target.progress and then calls
 * target.update(); the cast requires the animator to produce Float values.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressOwner target;

    public ProgressUpdateListener(ProgressOwner target) {
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.target.progress = (Float) animation.getAnimatedValue();
        this.target.update();
    }
}
