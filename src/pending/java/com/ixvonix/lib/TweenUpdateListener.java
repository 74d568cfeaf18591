package com.ixvonix.lib;

import android.animation.ValueAnimator;

/**
 * On each animation frame, copies the animator's current value into the holder's progress and then
 * tells the holder it changed.
 */
public final class TweenUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ProgressOwner holder;

    public TweenUpdateListener(ProgressOwner progressOwner) {
        this.holder = progressOwner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs an animator that produces Integer values, such as one from ofInt; a float
        // animator would throw here. The value is stored before the callback so that
        // onProgressChanged sees the new progress.
        this.holder.progress = (Integer) valueAnimator.getAnimatedValue();
        this.holder.onProgressChanged();
    }
}
