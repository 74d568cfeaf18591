/*
 * Draws three stroked circles that chase each other around points inside the view, each driven by
 * its own pair of looping x and y animators.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

public final class DotsIndicatorAnimator extends BaseLoadingDrawable {
  /**
   * Current offset of each dot, indexed 0 to 2, read by drawContent.
   */
  public float[] translateX = new float[3];
  public float[] translateY = new float[3];

  @Override
  public final ArrayList<ValueAnimator> getAnimatorList() {
    ArrayList<ValueAnimator> mAnimatorList = new ArrayList<>();
    // Both insets are one fifth of the view width; for a width of 100 each is 20.
    float x = getViewWidth() / 5;
    float y = getViewWidth() / 5;
    for (int i = 0; i < 3; i++) {
      // For a width of 100, dot 0 moves through x 50, 80, 20, 50, while dots 1 and 2 start at
      // later points of the same cycle so the three stay apart.
      ValueAnimator tx = ValueAnimator.ofFloat(getViewWidth() / 2, getViewWidth() - x, x, getViewWidth() / 2);
      if (i == 1) {
        tx = ValueAnimator.ofFloat(getViewWidth() - x, x, getViewWidth() / 2, getViewWidth() - x);
      } else if (i == 2) {
        tx = ValueAnimator.ofFloat(x, getViewWidth() / 2, getViewWidth() - x, x);
      }
      ValueAnimator ty = ValueAnimator.ofFloat(y, getViewHeight() - y, getViewHeight() - y, y);
      if (i == 1) {
        ty = ValueAnimator.ofFloat(getViewHeight() - y, getViewHeight() - y, y, getViewHeight() - y);
      } else if (i == 2) {
        ty = ValueAnimator.ofFloat(getViewHeight() - y, y, getViewHeight() - y, getViewHeight() - y);
      }
      final int index = i;
      // 2000 ms per cycle, linear and repeating forever, the same as the y animator so both stay
      // in step.
      tx.setDuration(2000);
      tx.setInterpolator(new LinearInterpolator());
      tx.setRepeatCount(ValueAnimator.INFINITE);
      tx.addUpdateListener(new DotXUpdateListener(this, index));
      // Each animator starts as soon as it is built, before the list is returned.
      tx.start();
      ty.setDuration(2000);
      ty.setInterpolator(new LinearInterpolator());
      ty.setRepeatCount(ValueAnimator.INFINITE);
      ty.addUpdateListener(new DotYUpdateListener(this, index));
      ty.start();
      mAnimatorList.add(tx);
      mAnimatorList.add(ty);
    }
    return mAnimatorList;
  }

  @Override
  public final void drawContent(Canvas canvas, Paint paint) {
    paint.setStrokeWidth(3f);
    paint.setStyle(Paint.Style.STROKE);
    for (int i = 0; i < 3; i++) {
      canvas.save();
      canvas.translate(translateX[i], translateY[i]);
      // Radius is one tenth of the width, which is 10 for a width of 100.
      canvas.drawCircle(0, 0, getViewWidth() / 10, paint);
      canvas.restore();
    }
  }
}
