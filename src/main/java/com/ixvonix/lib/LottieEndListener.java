package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.fragment.EasterEventFragment;

/**
 * End of the Easter check-in reward animation: the animation view is hidden again and stops
 * listening, so the next check-in starts from a clean view.
 */
public final class LottieEndListener extends AnimatorListenerAdapter {
    public final EasterEventFragment fragment;

    public LottieEndListener(EasterEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no animation view there is nothing to hide or detach.
        if (fragment.lottieView != null) {
            fragment.lottieView.setVisibility(View.GONE);
            // Removing itself means a later run of the same view calls this only if the listener
            // is added again.
            fragment.lottieView.removeAnimatorListener(this);
        }
    }
}
