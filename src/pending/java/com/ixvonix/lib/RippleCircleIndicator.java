/*
 * Loading drawable that draws a circle whose scale and alpha are animated, repeating without end.
 * Two linear one-second animators drive it: one runs a value from 0 to 1, the other runs alpha
 * from 255 down to 0. Both update listeners receive this drawable, and drawContent reads the scale
 * and alpha fields.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public class RippleCircleIndicator extends BaseLoadingDrawable {
    public float scale = 1.0f;
    public int alpha = 255;

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        paint.setAlpha(this.alpha);
        // Scaling about the centre keeps the circle centred while its size changes.
        canvas.scale(this.scale, this.scale, (float) (getViewWidth() / 2), (float) (getViewHeight() / 2));
        paint.setAlpha(this.alpha);
        // The radius is half the width minus 4 px, e.g. 46 for a 100 px wide view.
        canvas.drawCircle((float) (getViewWidth() / 2), (float) (getViewHeight() / 2), ((float) (getViewWidth() / 2)) - 4.0f, paint);
    }

    @Override
    public ArrayList getAnimatorList() {
        ArrayList animators = new ArrayList();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(1000);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animation never ends on its own.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.addUpdateListener(new AnimatedValueUpdateListener(this));
        // Each animator is started here, before the list is returned to the caller.
        valueAnimator.start();
        ValueAnimator alphaAnim = ValueAnimator.ofInt(new int[]{255, 0});
        alphaAnim.setInterpolator(new LinearInterpolator());
        alphaAnim.setDuration(1000);
        alphaAnim.setRepeatCount(-1);
        alphaAnim.addUpdateListener(new IntAnimatorListener(this));
        alphaAnim.start();
        animators.add(valueAnimator);
        animators.add(alphaAnim);
        return animators;
    }
}
