package com.ixvonix.lib;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

/**
 * Ends the gift shake of the diamond reward screen: once the gift has bounced, it is hidden so the
 * diamond and its light, which grow in next, take its place.
 */
public final class RewardAnimatorListener implements Animator.AnimatorListener {
    public final DiamondRewardFinishActivity activity;

    public RewardAnimatorListener(DiamondRewardFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationEnd(@NonNull Animator animation) {
        // The view may be unbound, hence the null check. Only onAnimationEnd hides the gift, so a
        // cancelled shake leaves it visible.
        View gift = this.activity.ivAnimationGift;
        if (gift != null) {
            gift.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationCancel(@NonNull Animator animation) {
    }

    @Override
    public void onAnimationRepeat(@NonNull Animator animation) {
    }
}
