/*
 * Reward-ad listener for the task list container. Each time the user is rewarded, it adds 100
 * pumpkins through the fragment's daily badge view model. It then shows a badge dialog for that
 * amount in the fragment's child fragment manager.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;

public final class RewardPumpkinDialogCallback extends AdManager.AdEventListener {
    public final PaintingTaskListContainerFragment fragment;
    public final Activity activity;

    public RewardPumpkinDialogCallback(PaintingTaskListContainerFragment paintingTaskListContainerFragment, FragmentActivity fragmentActivity) {
        this.fragment = paintingTaskListContainerFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public void onUserRewarded(int errno, @Nullable String errMsg) {
        // errno and errMsg are not read: every call credits 100 pumpkins, so repeated calls credit
        // again.
        fragment.getDailyBadgeViewModel().addPumpkins(activity, 100L);

        BaseDialogFragment dialogFragment = DailyBadgeDialog2.BadgeDialogFactory.newInstance(100);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();

        // Tagged reward_pumpkin_dialog in the child manager, so it belongs to this fragment.
        dialogFragment.show(childFragmentManager, "reward_pumpkin_dialog");
    }
}
