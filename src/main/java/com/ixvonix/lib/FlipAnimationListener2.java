/*
 * Chains a card flip after a view animation finishes. When that animation ends, the locked
 * container flips out and the unlocked container is prepared to flip in. The flip-in animator is
 * handed to the listener on the flip-out animator instead of being started here, and its own
 * listener receives the dialog. Both container fields must be set before the first animation ends,
 * or the end callback throws.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.CardEventUnlockDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationListener2 implements Animation.AnimationListener {
    public final CardEventUnlockDialog fragment;
    public final FragmentActivity activity;

    public FlipAnimationListener2(CardEventUnlockDialog cardEventUnlockDialog, FragmentActivity fragmentActivity) {
        this.fragment = cardEventUnlockDialog;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        CardEventUnlockDialog cardEventUnlockDialog = this.fragment;
        Context context = this.activity;
        View view = cardEventUnlockDialog.lockedContainer;
        if (view != null) {
            View view2 = cardEventUnlockDialog.unlockedContainer;
            if (view2 != null) {
                float baseDistance = (float) 10000;
                // A larger camera distance flattens the 3D perspective so the rotating containers
                // are not stretched or clipped. Scaling by density keeps the look the same across
                // screens: density 3.0 gives 30000.
                float cameraDistance = context.getResources().getDisplayMetrics().density * baseDistance;
                view.setCameraDistance(cameraDistance);
                view2.setCameraDistance(cameraDistance);
                // Each animator is inflated fresh from resources, so its target has to be set here
                // before use.
                Animator loadAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_out);
                loadAnimator.setTarget(view);
                Animator loadAnimator2 = AnimatorInflater.loadAnimator(context, R.animator.flip_in);
                loadAnimator2.setTarget(view2);
                loadAnimator2.addListener(new FlipInListener(cardEventUnlockDialog));
                loadAnimator.addListener(new ViewSwapListener(view, view2, loadAnimator2));
                // Only flip-out starts here; flip-in is left to the listener attached to flip-out.
                loadAnimator.start();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("clUnlockedContainer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clLockedContainer");
        throw null;
    }

    @Override
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationStart(@Nullable Animation animation) {
    }
}
