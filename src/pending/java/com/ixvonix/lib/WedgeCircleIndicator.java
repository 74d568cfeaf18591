package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;

/**
 * Draws two 270-degree wedges plus a small circle that slides in from the right edge and fades,
 * all on matching 650 ms repeating cycles.
 */
public final class WedgeCircleIndicator extends BaseLoadingDrawable {

  public float rotation;

  public float secondRotation;

  public int alpha;

  public float centerX;

  @Override
  public ArrayList getAnimatorList() {

    final ArrayList animators = new ArrayList();

    // For a width of 110 this is 10, so the circle's center runs from x = 100 to 55.
    float circleRadius = getViewWidth() / 11;
    // right edge -> center
    ValueAnimator size =
        ValueAnimator.ofFloat(getViewWidth() - circleRadius, getViewWidth() / 2);
    size.setDuration(650);
    size.setInterpolator(new LinearInterpolator());
    // -1 is ValueAnimator.INFINITE. With the default restart mode, the circle jumps back to the
    // right edge at each cycle start.
    size.setRepeatCount(-1);
    size.addUpdateListener(new SizeUpdateListener(this));
    size.start();

    // alpha change
    ValueAnimator tween = ValueAnimator.ofInt(255, 122);
    tween.setDuration(650);
    tween.setRepeatCount(-1);
    tween.addUpdateListener(new TweenUpdateListener(this));
    tween.start();

    // rotate
    ValueAnimator rotation = ValueAnimator.ofFloat(0, 45, 0);
    rotation.setDuration(650);
    rotation.setRepeatCount(-1);
    rotation.addUpdateListener(new RotationUpdateListener(this));
    rotation.start();

    // This mirrors the first rotation in the opposite direction, so the wedges open and close
    // against each other.
    ValueAnimator rotation2 = ValueAnimator.ofFloat(0, -45, 0);
    rotation2.setDuration(650);
    rotation2.setRepeatCount(-1);
    rotation2.addUpdateListener(new ProgressUpdateListener(this));
    rotation2.start();

    animators.add(size);
    animators.add(tween);
    animators.add(rotation);
    animators.add(rotation2);

    return animators;
  }

  @Override
  public void drawContent(Canvas canvas, Paint paint) {
    final float halfWidth = getViewWidth() / 2;
    final float halfHeight = getViewHeight() / 2;
    // For a 170-wide view, halfWidth is 85 and deltaX is 50, so the wedge box is 100 wide.
    final float deltaX = halfWidth / 1.7f;
    // deltaY follows the height, so on a non-square view the wedges are elliptical.
    final float deltaY = halfHeight / 1.7f;

    // two 270-degree arcs around the center, each with its own rotation
    canvas.save();
    canvas.translate(halfWidth, halfHeight);
    canvas.rotate(rotation);
    // The paint is shared and still carries the circle's fading alpha from the last frame, so each
    // wedge resets it to opaque.
    paint.setAlpha(255);
    // With useCenter true this is a pie wedge, and a 270-degree sweep leaves a 90-degree gap. The
    // second wedge starts at 90 so its gap falls elsewhere.
    canvas.drawArc(new RectF(-deltaX, -deltaY, deltaX, deltaY), 0, 270, true, paint);
    canvas.restore();

    canvas.save();
    canvas.translate(halfWidth, halfHeight);
    canvas.rotate(secondRotation);
    paint.setAlpha(255);
    canvas.drawArc(new RectF(-deltaX, -deltaY, deltaX, deltaY), 90, 270, true, paint);
    canvas.restore();

    // The radius uses the same formula as the slide animator, so the circle's starting center
    // stays one radius inside the right edge.
    float circleRadius = getViewWidth() / 11;
    paint.setAlpha(alpha);
    canvas.drawCircle(centerX,
        getViewHeight() / 2, circleRadius, paint);
  }

}
