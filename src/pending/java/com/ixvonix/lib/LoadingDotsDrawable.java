/*
 * Draws a loading indicator of nine dots in a 3x3 grid, each with its own scale and alpha.
 * createAnimators starts two endlessly repeating animators per dot that share that dot's duration
 * and start delay, each with a listener built from this drawable and the dot index. onDraw reads
 * scales and alphas on each frame to size and fade every dot.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class LoadingDotsDrawable extends BaseLoadingDrawable {
    /**
     * Indexed row-major, so the dot at row i and column j uses i*3+j; every dot starts at full
     * size and full opacity.
     */
    public float[] scales = {1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
    public int[] alphas = {255, 255, 255, 255, 255, 255, 255, 255, 255};

    @Override
    public ArrayList createAnimators() {
        ArrayList animators = new ArrayList();
        // Nine different durations and delays keep the dots out of step with one another.
        int[] durations = {720, 1020, 1280, 1420, 1450, 1180, 870, 1450, 1060};
        int[] delays = {-60, 250, -170, 480, 310, 30, 460, 780, 450};
        for (int i = 0; i < 9; i++) {
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f);
            scaleAnimator.setDuration((long) durations[i]);
            // -1 is ValueAnimator.INFINITE, so these run until cancelled.
            scaleAnimator.setRepeatCount(-1);
            scaleAnimator.setStartDelay((long) delays[i]);
            scaleAnimator.addUpdateListener(new ProgressAnimationListener(this, i));
            scaleAnimator.start();
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 210, 122, 255);
            alphaAnimator.setDuration((long) durations[i]);
            alphaAnimator.setRepeatCount(-1);
            alphaAnimator.setStartDelay((long) delays[i]);
            alphaAnimator.addUpdateListener(new DotAlphaUpdateListener(this, i));
            alphaAnimator.start();
            animators.add(scaleAnimator);
            animators.add(alphaAnimator);
        }
        return animators;
    }

    // Draws a 3x3 grid of dots, each with its own animated scale and alpha.
    @Override
    public void onDraw(Canvas canvas, Paint paint) {
        // Three diameters plus two 4-unit gaps span the size less 16: for size 100, radius is 14,
        // startX is 18, and dot centers fall at 18, 50 and 82.
        float radius = (getSize() - 16.0f) / 6.0f;
        float startX = (getSize() / 2) - ((radius * 2.0f) + 4.0f);
        float startY = (getSize() / 2) - ((radius * 2.0f) + 4.0f);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // save and restore scope the translate and scale to one dot so they do not build
                // up across the loop.
                canvas.save();
                canvas.translate((j * 4.0f) + (j * 2.0f * radius) + startX, (i * 4.0f) + (i * 2.0f * radius) + startY);
                canvas.scale(this.scales[(i * 3) + j], this.scales[(i * 3) + j]);
                paint.setAlpha(this.alphas[(i * 3) + j]);
                canvas.drawCircle(0.0f, 0.0f, radius, paint);
                canvas.restore();
            }
        }
    }
}
