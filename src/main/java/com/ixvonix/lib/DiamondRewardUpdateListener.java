package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

/**
 * Moves the "+n" diamond reward text up from where it appeared while it shrinks. The holders keep
 * the start offsets, the travel distance and the last progress (in percent) across frames.
 */
public final class DiamondRewardUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CounterValue targetX;
    public final CounterValue targetY;
    public final PaintingTaskListContainerFragment fragment;
    public final CounterValue progress;
    public final CounterValue factor;

    public DiamondRewardUpdateListener(CounterValue targetX, CounterValue targetY, PaintingTaskListContainerFragment fragment, CounterValue progress, CounterValue factor) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.fragment = fragment;
        this.progress = progress;
        this.factor = factor;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        TextView view = fragment.rewardDiamondCountText;
        if (view == null) {
            return;
        }
        // The start position and travel distance are taken on the first frame.
        if (factor.value == 0) {
            targetX.value = (int) view.getTranslationX();
            targetY.value = (int) view.getTranslationY();
            factor.value = Math.max(view.getHeight() * 2, 1);
        }
        // The animator must produce Float values; an int animator would fail on this cast.
        float fraction = (Float) animation.getAnimatedValue();
        progress.value = (int) (fraction * 100);
        view.setTranslationX(targetX.value);
        // Example: with a height of 40 px the travel is 80 px, so at fraction 0.5 the text sits 40
        // px above its start at 0.75 scale.
        view.setTranslationY(targetY.value - fraction * factor.value);
        float scale = 1.0f - 0.5f * fraction;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
