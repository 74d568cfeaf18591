/*
 * Hides the reward notice when the fade started by rewardHideRunnable ends. Android calls
 * onAnimationEnd after a cancel as well, so a cancelled fade also leaves the view GONE.
 */
package com.norsalix.art.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class RewardHideListener extends AnimatorListenerAdapter {

    public final CheckInActivity activity;

    public RewardHideListener(CheckInActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        activity.rewardNotifyView.setVisibility(View.GONE);
    }
}
