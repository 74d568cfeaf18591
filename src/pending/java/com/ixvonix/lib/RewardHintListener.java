/*
 * Chains the reward hint animations. When the animation it listens to ends, it loads the scale-out
 * animation and sets it to 1000 ms. It arranges for the held ValueAnimator to start when that
 * scale-out ends. Then, one second later, it posts a PostRunnable on the view holder's container.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardHintListener implements Animation.AnimationListener {
    public final Activity activity;
    public final RewardViewHolder viewHolder;
    public final ValueAnimator animator;

    public RewardHintListener(Activity activity, RewardViewHolder rewardViewHolder, ValueAnimator valueAnimator) {
        this.activity = activity;
        this.viewHolder = rewardViewHolder;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationStart(@Nullable Animation animation) {
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.hint_reward_scale_out);
        loadAnimation.setDuration(1000);
        // AnimatorStarter delays the ValueAnimator until the scale-out has ended, not when it is
        // merely posted.
        loadAnimation.setAnimationListener(new AnimatorStarter(this.animator));
        RewardViewHolder rewardViewHolder = this.viewHolder;
        View view = rewardViewHolder.clContainer;
        // clContainer is late-initialized; if it is still null,
        // UninitializedPropertyAccessException is thrown and nothing is posted.
        if (view != null) {
            // The PostRunnable gets the code 14, the holder and the scale-out animation, and runs
            // 1000 ms after the hint ends.
            view.postDelayed(new PostRunnable(14, rewardViewHolder, loadAnimation), 1000);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            throw null;
        }
    }
}
