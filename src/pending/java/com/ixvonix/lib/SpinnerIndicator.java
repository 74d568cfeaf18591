/*
 * Loading spinner that draws a fixed 120-degree arc across the view bounds and spins the whole
 * view with an endless rotation animation.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;

public final class SpinnerIndicator extends BaseLoadingDrawable {
    @Override
    public ArrayList getAnimatorList() {
        ArrayList arrayList = new ArrayList();
        float[] fArr = new float[3];
        fArr[0] = 0.0f;
        fArr[1] = 180.0f;
        fArr[2] = 360.0f;
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(getView(), "rotation", fArr);
        ofFloat.setDuration(600L);
        // -1 equals ValueAnimator.INFINITE, so the 0 to 360 degree turn repeats every 600 ms until
        // stopped.
        ofFloat.setRepeatCount(-1);
        // The animator is started here, so the returned list already holds a running animation.
        ofFloat.start();
        arrayList.add(ofFloat);
        return arrayList;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        float f = 0.0f;
        float viewWidth = getViewWidth();
        float viewHeight = getViewHeight();
        RectF rectF = new RectF(f, f, viewWidth, viewHeight);
        canvas.drawArc(rectF, -60.0f, 120.0f, false, paint);
    }
}
