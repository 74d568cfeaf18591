/*
 * Draws five equal circles, two in a top row and three along the bottom, while getAnimatorList
 * spins the view endlessly around its X axis. The animator is started inside getAnimatorList
 * before it is returned.
 */
package com.ixvonix.lib;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public final class RotatingDotsDrawable extends BaseLoadingDrawable {
    @Override
    public ArrayList getAnimatorList() {
        // One full turn every 1500 ms at constant speed; a repeat count of -1 repeats forever.
        PropertyValuesHolder rotation = PropertyValuesHolder.ofFloat("rotationX", 0.0F, 360.0F);
        ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(this.getView(), rotation);
        ofPropertyValuesHolder.setInterpolator(new LinearInterpolator());
        ofPropertyValuesHolder.setRepeatCount(-1);
        ofPropertyValuesHolder.setDuration(1500L);
        ofPropertyValuesHolder.start();
        ArrayList list = new ArrayList();
        list.add(ofPropertyValuesHolder);
        return list;
    }

    @Override
    public void drawContent(Canvas canvas, Paint paint) {
        // Integer division happens before the float cast. For example, a width of 95 gives radius
        // 9 and top-row x positions 23 and 71, both at y 18.
        float radius = (float) (this.getViewWidth() / 10);
        float coordinate = (float) (this.getViewWidth() / 4);
        float offset = (float) 2 * radius;
        canvas.drawCircle(coordinate, offset, radius, paint);
        coordinate = (float) (this.getViewWidth() * 3 / 4);
        canvas.drawCircle(coordinate, offset, radius, paint);
        // The bottom row sits at height minus twice the radius, at x positions radius, half the
        // width and width minus radius, so its outer circles touch the side edges.
        coordinate = (float) ((float) this.getViewHeight() - offset);
        canvas.drawCircle(radius, coordinate, radius, paint);
        canvas.drawCircle((float) (this.getViewWidth() / 2), (float) this.getViewHeight() - offset, radius, paint);
        canvas.drawCircle((float) ((float) this.getViewWidth() - radius), (float) this.getViewHeight() - offset, radius, paint);
    }
}
