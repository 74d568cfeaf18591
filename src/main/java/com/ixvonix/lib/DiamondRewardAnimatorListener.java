package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

/** Hides the "+n" diamond reward text once its fly-up animation ends or is cancelled. */
public final class DiamondRewardAnimatorListener extends AnimatorListenerAdapter {
    public final PaintingTaskListContainerFragment fragment;

    public DiamondRewardAnimatorListener(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // When the text view is null, nothing happens.
        TextView view = fragment.rewardDiamondCountText;
        if (view != null) {
            // GONE rather than INVISIBLE, so the text takes no layout space until it is shown
            // again.
            view.setVisibility(View.GONE);
        }
    }
}
