/*
 * Builds an AnimatorSet, without starting it, that runs two reveal animations together on one
 * CircularRevealWidget. An ObjectAnimator moves the widget's RevealInfo property toward the given
 * centre and maxRadius, and a platform circular-reveal clip grows from the widget's current radius
 * to maxRadius.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public final class CircularRevealAnimations {

    @NonNull
    public static AnimatorSet createRevealAnimator(
            @NonNull CircularRevealWidget circularRevealWidget, float centerX, float centerY, float maxRadius) {
        ObjectAnimator propertyRevealAnimator =
                ObjectAnimator.ofObject(
                        circularRevealWidget,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, maxRadius));

        // The current RevealInfo supplies the start radius, so it must be set beforehand. If it is
        // null, an IllegalStateException is thrown.
        CircularRevealWidget.RevealInfo revealInfo = circularRevealWidget.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        float startRadius = revealInfo.radius;
        // The widget must also be a View, or the cast throws ClassCastException. Centre
        // coordinates are truncated to int, so 12.9f becomes 12.
        Animator circularRevealAnimator = ViewAnimationUtils.createCircularReveal(
                (View) circularRevealWidget,
                (int) centerX,
                (int) centerY,
                startRadius,
                maxRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(propertyRevealAnimator, circularRevealAnimator);
        return animatorSet;
    }
}
