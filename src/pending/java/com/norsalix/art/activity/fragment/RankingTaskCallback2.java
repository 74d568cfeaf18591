/*
 * Rewarded-ad listener for a locked task in the ranking list. onRewarded unlocks the task at once
 * and sets a flag. onAdClosed hides the ranking loading view and, only when that flag is set,
 * records the show for the task's reward key and opens the task.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdListeners;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RankingTaskCallback2 extends AdListeners.RewardedListener {
    public final RankingFragment fragment;
    public final RankingFragment$taskClickListener$1 listener;
    public final PaintingTaskBrief brief;

    public boolean rewarded;

    public RankingTaskCallback2(RankingFragment p0, RankingFragment$taskClickListener$1 p1, PaintingTaskBrief p2) {
        super();
        this.fragment = p0;
        this.listener = p1;
        this.brief = p2;
    }
    @Override
    public void onAdClosed () {
        RankingFragment ranking = this.fragment;
        String tag = RankingFragment.TAG;
        ranking.showLoading(false);
        if (this.rewarded) {
            AdConfig2 adConfig2 = AdConfig2.INSTANCE;
            String p3 = this.listener.getRewardKey(this.brief);
            adConfig2.getClass();
            AdConfig2.recordAdShown(p3);
            RankingFragment$taskClickListener$1.openTask(this.listener, this.brief);
        }
    }
    @Override
    public void onRewarded (int p0, @Nullable String p1) {
        this.rewarded = true;
        // The unlock happens on reward, before the ad closes; closing without a reward leaves the
        // task locked.
        this.listener.setTaskLocked(this.brief.getId(), false);
    }
}
