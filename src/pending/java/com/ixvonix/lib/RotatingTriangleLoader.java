/*
 * Loading drawable that draws a filled triangle and spins it with one endlessly repeating
 * three-dimensional flip. The animator is started inside getAnimatorList before it is returned.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public final class RotatingTriangleLoader extends BaseLoadingDrawable {

    @Override
    public ArrayList getAnimatorList() {

        ArrayList animators = new ArrayList();

        // Five values are spaced at quarters of 2500 ms, 625 ms each. The view flips 180° around
        // X, then around Y, then back around X, then back around Y.
        PropertyValuesHolder rotationX = PropertyValuesHolder.ofFloat("rotationX", 0,
                180, 180, 0, 0);
        PropertyValuesHolder rotationY = PropertyValuesHolder.ofFloat("rotationY", 0,
                0, 180, 180, 0);
        ObjectAnimator objectAnimatorRotation = ObjectAnimator.ofPropertyValuesHolder(
                getView(), rotationY, rotationX);
        objectAnimatorRotation.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE, so the flip repeats until the animator is cancelled.
        objectAnimatorRotation.setRepeatCount(-1);
        objectAnimatorRotation.setDuration(2500);
        objectAnimatorRotation.start();
        animators.add(objectAnimatorRotation);

        return animators;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        Path path = new Path();
        // The triangle's base runs along four fifths of the height and its apex sits at the top
        // fifth. For a 100×100 view, the corners are (20,80), (80,80) and (50,20).
        path.moveTo(getViewWidth() / 5, getViewHeight() * 4 / 5);
        path.lineTo(getViewWidth() * 4 / 5, getViewHeight() * 4 / 5);
        path.lineTo(getViewWidth() / 2, getViewHeight() / 5);
        path.close();
        canvas.drawPath(path, paint);
    }
}
