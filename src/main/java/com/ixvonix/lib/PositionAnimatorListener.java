package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The second pumpkin of the daily badge unlock (TaskRunnable 9): shown while it flies, hidden and put
 * back on the pumpkin counter at the end.
 */
public final class PositionAnimatorListener extends AnimatorListenerAdapter {
    public final DailyBadgeFragment fragment;
    public final int[] location;

    public PositionAnimatorListener(DailyBadgeFragment fragment, int[] location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        // The pumpkin is visible only while it flies.
        fragment.binding.ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        View icon = fragment.binding.ivBack;
        // INVISIBLE keeps the view's layout space, unlike GONE.
        icon.setVisibility(View.INVISIBLE);
        // The array is read when the animation ends, so it must still hold the counter's position
        // then.
        icon.setX(location[0]);
        icon.setY(location[1]);
    }
}
