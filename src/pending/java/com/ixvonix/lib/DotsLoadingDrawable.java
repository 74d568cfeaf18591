/*
 * Loading indicator that draws four rounded bars spaced across the view, each scaled by its own
 * entry in scales. getAnimatorList starts four endless animators, each pulsing a value from 1.0
 * down to 0.4 and back, with different durations and start delays. Each animator's update listener
 * receives the drawable and that bar's index.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class DotsLoadingDrawable extends BaseLoadingDrawable {
    public float[] scales = {1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    @Override
    public final ArrayList getAnimatorList() {
        long[] durations = {1260, 430, 1010, 730};
        long[] delays = {770, 290, 280, 740};
        ArrayList animations = new ArrayList();
        for (int i = 0; i < 4; i++) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
            animator.setDuration(durations[i]);
            // A repeat count of -1 is ValueAnimator.INFINITE, so each animator runs until it is
            // cancelled.
            animator.setRepeatCount(-1);
            animator.setStartDelay(delays[i]);
            animator.addUpdateListener(new DotScaleUpdateListener(this, i));
            animator.start();
            animations.add(animator);
        }
        return animations;
    }

    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        int dotCount = 4;
        // The width is split into nine slots, and bar i is centred at slot 2i+2 minus half a slot.
        // For a 90-pixel view the slots are 10 wide and the centres fall at 15, 35, 55 and 75.
        float width = this.getViewWidth() / 9;
        float y = (float) (this.getViewHeight() / 2);
        for (int i = 0; i < dotCount; i++) {
            // save and restore keep one bar's translate and scale from carrying over to the next
            // bar.
            canvas.save();
            float halfWidth = width / 2.0f;
            canvas.translate((float) (width * (float) (i * 2 + 2)) - halfWidth, y);
            float scale = this.scales[i];
            canvas.scale(scale, scale);
            // Each bar is one slot wide and 80 percent of the view height. It is centred on the
            // translated origin, so scaling shrinks it toward its own centre.
            RectF rect = new RectF(-width / 2.0f, (-this.getViewHeight()) / 2.500f, halfWidth, this.getViewHeight() / 2.500f);
            canvas.drawRoundRect(rect, 5.0f, 5.0f, paint);
            canvas.restore();
        }
    }
}
