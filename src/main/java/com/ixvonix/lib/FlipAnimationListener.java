/*
 * Starts a two-part card flip on an UnlockSwimCardDialog once a view animation it listens to has
 * ended. On that callback it reads the dialog's front and back views and gives both the same
 * camera distance. It then plays the flip_out animator on the front view. ViewSwapListener
 * receives the front view, the back view and the flip_in animator, and FlipInEndListener is
 * attached to flip_in with the dialog. The dialog's viewFront and viewBack must be set before the
 * animation ends, or Kotlin's uninitialized-property exception is thrown.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.UnlockSwimCardDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationListener implements android.view.animation.Animation.AnimationListener {
    public final UnlockSwimCardDialog fragment;
    public final FragmentActivity requireActivity;

    public FlipAnimationListener(UnlockSwimCardDialog unlockSwimCardDialog, FragmentActivity fragmentActivity) {
        this.fragment = unlockSwimCardDialog;
        this.requireActivity = fragmentActivity;
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        UnlockSwimCardDialog unlockSwimCardDialog = this.fragment;
        FragmentActivity fragmentActivity = this.requireActivity;
        View view = unlockSwimCardDialog.viewFront;
        // A missing front view fails at once with the exception naming viewFront, before any
        // animator is built.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewFront");
            throw null;
        }
        View view2 = unlockSwimCardDialog.viewBack;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBack");
            throw null;
        }
        // The distance scales with screen density, so density 2.0 gives 20000. Both views get the
        // same value so the two halves of the flip share one perspective.
        float cameraDistance = 10000 * fragmentActivity.getResources().getDisplayMetrics().density;
        view.setCameraDistance(cameraDistance);
        view2.setCameraDistance(cameraDistance);
        // Flip the front view out, then flip the back view in.
        Animator loadAnimator = AnimatorInflater.loadAnimator(fragmentActivity, R.animator.flip_out);
        loadAnimator.setTarget(view);
        Animator loadAnimator2 = AnimatorInflater.loadAnimator(fragmentActivity, R.animator.flip_in);
        loadAnimator2.setTarget(view2);
        loadAnimator2.addListener(new FlipInEndListener(unlockSwimCardDialog));
        // The swap listener sits on flip_out and is handed flip_in, so only flip_out is started
        // directly here; the back view's animator is tied to the front one.
        loadAnimator.addListener(new ViewSwapListener(view, view2, loadAnimator2));
        loadAnimator.start();
    }

    /**
     * Repeat and start callbacks do nothing; only the end of the animation triggers the flip.
     */
    @Override
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
