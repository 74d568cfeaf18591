/*
 * Animates two dots with one X and one Y animator each, all started here and looping every 2000 ms
 * at linear speed, with each listener given the dot index. Each dot visits four points inset from
 * the edges, and dot 1 follows the mirrored path.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public final class BounceAnimationDrawable extends TwoDotsIndicator {
    @Override
    public final ArrayList getAnimatorList() {
        ArrayList animators = new ArrayList();

        for (int i = 0; i < 2; i++) {
            float padding = (float) (getViewWidth() / 6);
            float padding2 = (float) (getViewWidth() / 6);
            // Five equally spaced keyframes give four 500 ms legs. For a 120 by 120 view the inset
            // is 20, so dot 0 goes (20,20), (100,20), (20,100), (100,100) and back to (20,20),
            // while dot 1 starts at (100,100).
            ValueAnimator offsetX = ValueAnimator.ofFloat(padding, getViewWidth() - padding, padding, getViewWidth() - padding, padding);
            if (i == 1) {
                offsetX = ValueAnimator.ofFloat(getViewWidth() - padding, padding, getViewWidth() - padding, padding, getViewWidth() - padding);
            }
            ValueAnimator offsetY = ValueAnimator.ofFloat(padding2, padding2, getViewHeight() - padding2, getViewHeight() - padding2, padding2);
            if (i == 1) {
                offsetY = ValueAnimator.ofFloat(getViewHeight() - padding2, getViewHeight() - padding2, padding2, padding2, getViewHeight() - padding2);
            }
            offsetX.setDuration(2000);
            offsetX.setInterpolator(new LinearInterpolator());
            offsetX.setRepeatCount(-1);
            offsetX.addUpdateListener(new IndexedAnimatorUpdateListener(this, i));
            offsetX.start();
            offsetY.setDuration(2000);
            offsetY.setInterpolator(new LinearInterpolator());
            offsetY.setRepeatCount(-1);
            offsetY.addUpdateListener(new IndexedOffsetYUpdateListener(this, i));
            offsetY.start();
            animators.add(offsetX);
            animators.add(offsetY);
        }

        return animators;
    }
}
