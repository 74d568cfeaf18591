/*
 * Ad callback for the ranking list that opens the task when the ad closes, without checking for a
 * reward. The steps run in a fixed order: mark the task's enter ad with false, clear the
 * fragment's showing-ad state, track an unlock event, record the placement the listener picks for
 * this task, and open the task.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdHelper;
import com.ixvonix.lib.RewardTracker;
import com.norsalix.art.model.PaintingTaskBrief;

public final class RankingUnlockCallback extends AdHelper.AdCallback {
    public final RankingFragment$taskClickListener$1 listener;
    public final PaintingTaskBrief task;
    public final RankingFragment fragment;
    public final Activity activity;

    public RankingUnlockCallback(RankingFragment$taskClickListener$1 rankingFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief, RankingFragment rankingFragment, FragmentActivity fragmentActivity) {
        this.listener = rankingFragment$taskClickListener$1;
        this.task = paintingTaskBrief;
        this.fragment = rankingFragment;
        this.activity = fragmentActivity;
    }

    /**
     * Nothing here depends on a reward callback; each close runs the full sequence.
     */
    @Override
    public final void onAdClosed() {
        this.listener.markEnterAdShown(this.task.getId(), false);
        RankingFragment rankingFragment = this.fragment;
        rankingFragment.setShowingAd(false);
        RewardTracker.track(this.activity, "unlock", false, 12);
        AdConfig2 adConfig2 = AdConfig2.INSTANCE;
        String adPlacement = this.listener.getAdPlacement(this.task);
        adConfig2.getClass();
        AdConfig2.recordAdShown(adPlacement);
        RankingFragment$taskClickListener$1.openTask(this.listener, this.task);
    }
}
