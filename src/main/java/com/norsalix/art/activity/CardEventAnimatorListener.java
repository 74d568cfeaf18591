/*
 * Keeps CardEventActivity's vgStart view in step with an animation that this listener is attached
 * to. When the animation starts, vgStart's pivot is moved to its centre, so any scale or rotation
 * applied to it turns about the middle. When the animation ends, the activity's start-button
 * animator is started, but only while vgStart is activated and
 * PaintingApplication.disableAnimation is false. Cancel and repeat events only check that their
 * argument is non-null. If vgStart is read before the activity has set it, Kotlin's
 * uninitialized-property exception is thrown.
 */
package com.norsalix.art.activity;

import com.norsalix.art.PaintingApplication;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;


import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventAnimatorListener implements Animator.AnimatorListener {
    /**
     * The activity whose vgStart view and start-button animator are read; it is set once at
     * construction.
     */
    public final CardEventActivity activity;

    public CardEventAnimatorListener(CardEventActivity cardEventActivity) {
        this.activity = cardEventActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        boolean z;
        Intrinsics.checkNotNullParameter(animator, "animation");
        View view = this.activity.vgStart;
        // z becomes true only when vgStart exists and is activated; otherwise the end event does
        // nothing.
        z = false;
        if (view != null) {
            if (view.isActivated()) {
                z = true;
            }
            if (z) {
                CardEventActivity cardEventActivity = this.activity;
                // With animations disabled app-wide, the end event stops here and the start-button
                // animator is not run.
                if (!PaintingApplication.disableAnimation) {
                    ValueAnimator value = cardEventActivity.getStartButtonAnimator();
                    Intrinsics.checkNotNullExpressionValue(value, "<get-startButtonAnimator>(...)");
                    value.start();
                    return;
                }
            }
        } else {
            // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
            // null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        if (this.activity.vgStart != null) {
            View view = this.activity.vgStart;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                throw null;
            } else if (view != null) {
                // The pivot is half the width and half the height; for example, a 300×120 view
                // pivots at (150, 60). Before layout, getWidth and getHeight are 0, which puts the
                // pivot at the top-left corner.
                view.setPivotX(((float) view.getWidth()) / 2.0f);
                View view2 = this.activity.vgStart;
                if (view2 != null) {
                    if (view2 != null) {
                        view2.setPivotY(((float) view2.getHeight()) / 2.0f);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        }
    }
}
