/*
 * Draws three circles in a row, each scaled by its entry in scales. Supplies three looping 750 ms
 * animators, one per circle, that run from 1 to 0.3 and back, each listener given its index.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class ChartView extends BaseLoadingDrawable {

    public float[] scales = {1f, 1f, 1f};

    @Override
    public final void drawContent(Canvas canvas, Paint paint) {
        // For a 100 by 100 view the radius is 92/6, about 15.3, and the centres fall at about
        // 15.3, 50 and 84.7, so the middle circle is centred with 4 px gaps.
        float radius = (Math.min(getViewWidth(), getViewHeight()) - 8) / 6f;
        float startX = getViewWidth() / 2 - (radius * 2 + 4);
        float startY = getViewHeight() / 2;
        for (int i = 0; i < 3; i++) {
            canvas.save();
            canvas.translate(startX + radius * 2 * i + 4 * i, startY);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public final ArrayList getAnimatorList() {
        ArrayList animators = new ArrayList();

        int[] delays = {120, 240, 360};

        for (int i = 0; i < 3; i++) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            // Start delays of 120, 240 and 360 ms offset the loops, so the circles pulse in turn.
            scaleAnim.setStartDelay(delays[i]);
            FloatArrayUpdater floatArrayUpdater = new FloatArrayUpdater(this, i);
            scaleAnim.addUpdateListener(floatArrayUpdater);
            scaleAnim.start();
            animators.add(scaleAnim);
        }

        return animators;
    }
}
