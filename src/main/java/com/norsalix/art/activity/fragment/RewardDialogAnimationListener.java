/*
 * Animation listener for DiscoverFragment. When the animation ends, it saves the row position on
 * the fragment and shows a LuckyFlopDialogFragment for the task through the fragment's child
 * manager. Half a second later, HideViewRunnable hides the animated view and clears the fragment's
 * scroll flag.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

/**
 * Opens the lucky flop dialog when the animation ends, then hides the animated view.
 */
public final class RewardDialogAnimationListener implements Animation.AnimationListener {

    public final DiscoverFragment host;
    public final int position;
    public final PaintingTaskBrief taskBrief;
    public final View targetView;

    public RewardDialogAnimationListener(DiscoverFragment discoverFragment, int i, PaintingTaskBrief paintingTaskBrief, View view) {
        this.host = discoverFragment;
        this.position = i;
        this.taskBrief = paintingTaskBrief;
        this.targetView = view;
    }

    @Override
    public void onAnimationStart(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationRepeat(@Nullable Animation animation) {
    }

    @Override
    public void onAnimationEnd(@Nullable Animation animation) {
        // Saved on the fragment before the dialog is shown, so the value is already set when the
        // dialog appears.
        host.pendingRefreshPosition = position;

        // isRewardTask is the inverse of isRare: a rare task is passed in with false, any other
        // with true.
        boolean isRewardTask = !taskBrief.isRare();
        LuckyFlopDialogFragment dialog = new LuckyFlopDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taskInfo", taskBrief);
        bundle.putBoolean("isRewardTask", isRewardTask);
        dialog.setArguments(bundle);
        FragmentManager childFragmentManager = host.getChildFragmentManager();
        // Shown through the child fragment manager with an empty tag, which ties the dialog to
        // this fragment.
        dialog.show(childFragmentManager, "");

        // Hiding happens 500 ms after the dialog is requested. The runnable receives both the view
        // and the fragment whose flag it clears.
        targetView.postDelayed(new HideViewRunnable(targetView, host), 500L);
    }
}
