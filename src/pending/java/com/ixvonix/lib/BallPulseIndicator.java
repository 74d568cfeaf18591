/*
 * Runs three looping ball animations staggered 200 ms apart, each pairing a 0-to-1 scale with a
 * 0-to-255 alpha under the ball's index. Values are written into the inherited scaleFloats and
 * alphaInts arrays. Only scale updates call postInvalidate, so alpha changes show on the redraw
 * that a scale update triggers. drawIndicator switches the paint to a 3-pixel stroke before the
 * inherited drawing.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * 多个小球不停缩放的动画
 */
public final class BallPulseIndicator extends Indicator {

    @Override
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        // Ball 0 starts at once, ball 1 after 200 ms and ball 2 after 400 ms; scaleFloats and
        // alphaInts need at least DELAYS.length entries.
        final long[] DELAYS = new long[]{0, 200, 400};
        for (int i = 0; i < DELAYS.length; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, 1);
            scaleAnim.setInterpolator(new LinearInterpolator());

            scaleAnim.setDuration(1000);
            // A repeat count of -1 repeats without end, so these animators run until cancelled.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    //每次的值变化都需要重绘
                    postInvalidate();
                }
            });
            scaleAnim.setStartDelay(DELAYS[i]);
            // Each animator is started here, before the list is returned, so callers receive
            // running animators.
            scaleAnim.start();

            ValueAnimator alphaAnim = ValueAnimator.ofInt(0, 255);
            alphaAnim.setInterpolator(new LinearInterpolator());

            alphaAnim.setDuration(1000);
            alphaAnim.setRepeatCount(-1);
            alphaAnim.addUpdateListener(new AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    alphaInts[index] = (int) valueAnimator.getAnimatedValue();
                }
            });
            alphaAnim.setStartDelay(DELAYS[i]);
            alphaAnim.start();
            animators.add(scaleAnim);
            animators.add(alphaAnim);
        }
        return animators;
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        super.drawIndicator(canvas, paint);
    }


}
