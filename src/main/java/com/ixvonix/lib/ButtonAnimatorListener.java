package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.norsalix.art.activity.PlayingTimeTaskFinishActivity;

/**
 * Keeps the double-reward button of the playing-time finish screen pulsing: each time the pulse
 * ends it starts again (after its start delay) while the screen is still open. A cancelled pulse
 * (the screen stops) is not restarted.
 */
public final class ButtonAnimatorListener implements Animator.AnimatorListener {
    public final PlayingTimeTaskFinishActivity activity;
    /**
     * Animator.cancel() calls onAnimationCancel before onAnimationEnd, so this flag is already set
     * when the end callback checks it.
     */
    public boolean canceled;

    public ButtonAnimatorListener(PlayingTimeTaskFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
        // Cleared on every start, so a cancel of an earlier run does not stop the new pulse from
        // repeating.
        this.canceled = false;
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        ValueAnimator animator = this.activity.btnAnimator;
        // The finishing and destroyed checks end the loop once the screen closes, even without a
        // cancel; a null btnAnimator ends it too.
        if (animator != null && !this.canceled && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            animator.start();
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
        this.canceled = true;
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
