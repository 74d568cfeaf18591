/*
 * Draws a 3 by 3 grid of circles whose alpha values pulse independently. createAnimators starts
 * nine endlessly repeating animators, one per dot, each given a DotAlphaUpdateListener with its
 * index. drawDots reads alphas by row and column to paint each circle.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class PulseDotsDrawable extends BaseLoadingDrawable {

    /**
     * Alpha per dot in row-major order, at index row * 3 + column; all start fully opaque.
     */
    public int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public ArrayList createAnimators() {
        ValueAnimator animator;
        ArrayList animators = new ArrayList();
        int[] delays = {360, 400, 680, 410, 710, -150, -120, 10, 320};
        int[] durations = {960, 930, 1190, 1130, 1340, 940, 1200, 820, 1190};
        // Each animator runs 255 down to 168 and back; the differing delays and durations keep the
        // dots out of step.
        final int minAlpha = 168;
        for (int i = 0; i < 9; i++) {
            animator = ValueAnimator.ofInt(255, minAlpha, 255);
            animator.setDuration((long) durations[i]);
            animator.setRepeatCount(-1);
            animator.setStartDelay((long) delays[i]);
            animator.addUpdateListener(new DotAlphaUpdateListener(this, i));
            animator.start();
            animators.add(animator);
        }
        return animators;
    }

    @Override
    public void drawDots(Canvas canvas, Paint paint) {
        // The radius r is (width - 16) / 6 and centres are 2r + 4 apart, so three dots and two
        // 4-pixel gaps leave 4 pixels at each side. For width 100: r = 14 and the centres are 18,
        // 50 and 82. Both offsets come from the width; the height is never read.
        float scaleFloat = (getWidth() - ((float) 16)) / ((float) 6);
        int width = getWidth() / 2;
        float radius = getWidth() / 2;
        float cubeWidth = ((float) 2) * scaleFloat;
        float translateX = ((float) width) - (cubeWidth + 4);
        float translateY = radius - (cubeWidth + 4);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                canvas.save();
                canvas.translate((scaleFloat * 2.0f * ((float) j)) + translateX + ((float) (j * 4)), (scaleFloat * 2.0f * ((float) i)) + translateY + ((float) (i * 4)));
                paint.setAlpha(this.alphas[(i * 3) + j]);
                canvas.drawCircle(0.0f, 0.0f, scaleFloat, paint);
                canvas.restore();
            }
        }
    }
}
