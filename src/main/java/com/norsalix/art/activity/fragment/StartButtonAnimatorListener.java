/*
 * Listens to the start-button animation of PrincessEventFragment and reads the fragment's mVgStart
 * view in both active handlers. At each start it moves the view's pivot to its centre, so scaling
 * and rotation happen around the middle. At each end it starts the fragment's startButtonAnimator
 * again, but only while the view is activated. Deactivating the view therefore stops the restarts.
 * The repeat and cancel callbacks only check their argument for null.
 */
package com.norsalix.art.activity.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;


import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class StartButtonAnimatorListener implements Animator.AnimatorListener {
    public final PrincessEventFragment owner;

    public StartButtonAnimatorListener(PrincessEventFragment principessEventFragment) {
        this.owner = principessEventFragment;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Throws if the fragment has not yet assigned mVgStart.
        View view = this.owner.mVgStart;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        } else if (view.isActivated()) {
            // getValue gets the animator from the fragment's holder; the null check throws with
            // this message if it is null.
            Object value = this.owner.startButtonAnimator.getValue();
            Intrinsics.checkNotNullExpressionValue(value, "<get-startButtonAnimator>(...)");
            ((ValueAnimator) value).start();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@NotNull Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        View view = this.owner.mVgStart;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        } else if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        } else {
            // Uses the size at the moment the animation starts: a 120 by 48 view gets its pivot at
            // (60, 24), so a later resize takes effect at the next start.
            view.setPivotX(((float) view.getWidth()) / 2.0f);
            View view2 = this.owner.mVgStart;
            if (view2 != null) {
                view = view2;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vgStart");
                    throw null;
                }
                view.setPivotY(((float) view2.getHeight()) / 2.0f);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vgStart");
            throw null;
        }
    }
}
