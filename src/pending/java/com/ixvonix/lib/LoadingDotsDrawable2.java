/*
 * Draws three dots in a row, centred in the view, each with its own scale and alpha from the
 * scales and alphas arrays. getAnimatorList builds, starts and returns a looping scale animator
 * and alpha animator for each dot; their listeners get this drawable and the dot's index.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class LoadingDotsDrawable2 extends BaseLoadingDrawable {

    public float[] scales = {1f, 1f, 1f}; // Scale of each dot
    public int[] alphas = {255, 255, 255}; // Control the transparency of each dot

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        // Width less two 4-pixel gaps, split into ten radii. For width 108: radius 10, diameter
        // 20, startX = 54 - 24 = 30, so the centres fall at 30, 54 and 78. The middle dot sits at
        // the view centre, with 4 pixels between neighbouring edges.
        float radius = (getViewWidth() - 8f) / 10f;
        float halfWidth = getViewWidth() / 2;
        float diameter = 2f * radius;

        float startX = halfWidth - (diameter + 4f);
        float centerY = getViewHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float x = i * 4f + (diameter * i + startX);
            canvas.translate(x, centerY);
            // Scaling after translating shrinks each dot about its own centre, and save/restore
            // keeps one dot's transform from affecting the next.
            canvas.scale(scales[i], scales[i]);
            paint.setAlpha(alphas[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<Animator> getAnimatorList() {
        ArrayList<Animator> animators = new ArrayList<>();
        // Both outer dots start 350 ms late, half of the 700 ms cycle, so they pulse out of phase
        // with the middle dot.
        final int[] delays = {350,0,350};

        for (int i = 0; i < 3; i++) {
            final int index = i;

            // Animator for scale from 1 to 0.75 (shrink) and then grow back to 1
            ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.75f, 1f);
            scaleAnimator.setDuration(700);
            scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleAnimator.setStartDelay(delays[i]);
            scaleAnimator.addUpdateListener(new ValueAnimatorListener(this, index));
            // Animators are started here as well as returned, so the caller receives them already
            // running.
            scaleAnimator.start();

            // Animator for alpha transparency from 100% to 20% (shrink) and then grow back to 100%
            ValueAnimator alphaAnimator = ValueAnimator.ofInt(255, 51, 255);
            alphaAnimator.setDuration(700); // Same duration
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setStartDelay(delays[i]);
            alphaAnimator.addUpdateListener(new AlphaUpdateListener(this, index));
            alphaAnimator.start();

            animators.add(scaleAnimator);
            animators.add(alphaAnimator);
        }
        return animators;
    }
}
