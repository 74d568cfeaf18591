/*
 * Draws a three-dot loading indicator whose dots grow and shrink together while the whole host
 * view spins. The draw method places three circles from the view's width and height and scales
 * each one by the shared scale field. The createAnimators method starts two endless one-second
 * animators. The first sends each frame to an AnimationUpdateListener built with this drawable.
 * The second rotates the host view.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public final class CircleBounceIndicator extends BaseLoadingDrawable {

    /**
     * Current dot scale, read on every draw call; it starts at 0.5, the same value the pulse
     * animator starts from.
     */
    public float scale = 0.5f;

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // Example: a width of 200 gives a radius of 20 and an offset of 40, so the outer dots sit
        // 60 to the left and right of the middle one, which leaves a 20 px gap between the edges
        // of full-size dots.
        float circleRadius = getViewWidth() / 10;
        float offset = 2 * circleRadius;
        float circleCenterX = getViewWidth() / 2;
        float circleCenterY = getViewHeight() / 2;

        // Each save and restore pair keeps one dot's translate and scale from carrying over to the
        // next dot.
        canvas.save();
        canvas.translate(circleCenterX - offset - circleRadius, circleCenterY);
        canvas.scale(scale, scale);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(circleCenterX, circleCenterY);
        canvas.scale(scale, scale);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restore();

        canvas.save();
        canvas.translate(circleCenterX + offset + circleRadius, circleCenterY);
        canvas.scale(scale, scale);
        canvas.drawCircle(0, 0, circleRadius, paint);
        canvas.restore();
    }

    @Override
    public final ArrayList<Animator> createAnimators() {
        ArrayList<Animator> animators = new ArrayList<>();
        // Goes from 0.5 up to 1 and back within each one-second cycle, and the listener receives
        // every frame.
        ValueAnimator anim = ValueAnimator.ofFloat(0.5f, 1f, 0.5f);
        anim.setDuration(1000);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.addUpdateListener(new AnimationUpdateListener(this));
        anim.start();

        // Rotates the host view itself, not the canvas, one full turn per second, repeated
        // forever.
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(getView(), "rotation", new float[]{0f, 180f, 360f});
        rotateAnim.setDuration(1000);
        rotateAnim.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnim.start();

        // Both animators are already running by the time the list is returned.
        animators.add(anim);
        animators.add(rotateAnim);

        return animators;
    }

}
