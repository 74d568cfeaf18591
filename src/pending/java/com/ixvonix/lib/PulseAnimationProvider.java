/*
 * Supplies five endlessly repeating animators, one per index, each moving a value from 1.0 to 0.3
 * and back over 900 ms and feeding it to a PulseUpdateListener for that index.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class PulseAnimationProvider extends BouncingBarsDrawable {
    @Override
    public final ArrayList getAnimatorList() {
        ArrayList animators = new ArrayList();
        // Mirrored delays start the middle index first and the outer pair last.
        long[] delays = new long[]{500, 250, 0, 250, 500};

        for(int index = 0; index < 5; ++index) {
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{1.0F, 0.3F, 1.0F});
            animator.setDuration(900L);
            animator.setRepeatCount(-1);
            animator.setStartDelay(delays[index]);
            animator.addUpdateListener(new PulseUpdateListener(this, index));
            animator.start();
            animators.add(animator);
        }

        return animators;
    }
}
