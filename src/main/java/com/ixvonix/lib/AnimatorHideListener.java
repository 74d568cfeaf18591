/*
 * Hides the given Lottie view once an animation ends. The start, cancel and repeat callbacks only
 * check that the animator argument is non-null and do nothing else, so the end callback is the
 * only one that touches the view.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatorHideListener implements android.animation.Animator.AnimatorListener {
    public final com.norsalix.art.view.ColorDoneLottieAnimationView view;

    public AnimatorHideListener(com.norsalix.art.view.ColorDoneLottieAnimationView colorDoneLottieAnimationView) {
        this.view = colorDoneLottieAnimationView;
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(@org.jetbrains.annotations.NotNull android.animation.Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(@org.jetbrains.annotations.NotNull android.animation.Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(@org.jetbrains.annotations.NotNull android.animation.Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    @Override
    // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(@org.jetbrains.annotations.NotNull android.animation.Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        // Visibility 8 is View.GONE, so the view also stops taking layout space. Under the
        // Animator contract a cancelled animation still reaches onAnimationEnd, so the view is
        // hidden in that case too.
        this.view.setVisibility(8);
    }
}
