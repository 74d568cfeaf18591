/*
 * Reacts to a completed rewarded ad on the second-day login reward screen by granting one hint and
 * switching the screen to its claimed look. The reward image becomes the second hint-gift drawable
 * and the gp_reward view is hidden with 8 (GONE). The hintType and adLog arguments are not used.
 */
package com.ixvonix.lib;

import android.view.View;
import android.widget.ImageView;

import com.norsalix.art.activity.fragment.SecondDayLoginRewardFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;

public final class RewardHintListener2 extends AdManager.AdEventListener {
    public final SecondDayLoginRewardFragment fragment;

    public RewardHintListener2(SecondDayLoginRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUserRewarded(int hintType, @Nullable String adLog) {
        int i = SecondDayLoginRewardFragment.NO_VALUE;
        HintRewardViewModel hintRewardViewModel = fragment.getRewardViewModel();
        if (hintRewardViewModel != null) {
            hintRewardViewModel.incrementHintCount(1);
        }
        // getView is null when the fragment has no view, so each view step is skipped rather than
        // throwing; the hint is still granted whenever the view model exists.
        View view = fragment.getView();
        if (view != null) {
            ImageView ivReward = view.findViewById(R.id.iv_reward);
            if (ivReward != null) {
                ivReward.setImageResource(R.drawable.img_reward_gift_hint_2);
            }
        }
        View view2 = fragment.getView();
        View findViewById = view2 != null ? view2.findViewById(R.id.gp_reward) : null;
        if (findViewById != null) {
            findViewById.setVisibility(8);
        }
    }
}
