/*
 * Handles the rewarded-ad events for unlocking one painting task, on either the ranking screen or
 * the daily badge screen. onUserRewarded sets the shared flag and marks the task as having shown
 * no enter ad. onAdClosed hides the loading view and, only if the flag is set, records the shown
 * ad and opens the task. Each constructor sets exactly one of fragment and dailyBadgeFragment, and
 * both callbacks branch on dailyBadgeFragment.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class UnlockRewardCallback extends AdManager.AdEventListener {
    public final Activity activity;
    public final RankingFragment fragment;
    public final PaintingTaskBrief brief;
    public final RankingFragmentTaskClickListenerClosure taskClickListener;

    /**
     * Shared with the caller. If no reward arrives, it stays false and closing the ad opens
     * nothing.
     */
    public final Ref.BooleanRef unlockFlag;
    /** Set instead of fragment and taskClickListener when the daily badge screen waits for the ad. */
    public final DailyBadgeFragment dailyBadgeFragment;

    /**
     * Daily badge screen: fragment and taskClickListener stay null.
     */
    public UnlockRewardCallback(DailyBadgeFragment fragment, FragmentActivity activity, Ref.BooleanRef flag, PaintingTaskBrief brief) {
        this.fragment = null;
        this.taskClickListener = null;
        this.dailyBadgeFragment = fragment;
        this.activity = activity;
        this.unlockFlag = flag;
        this.brief = brief;
    }

    /**
     * Ranking screen: dailyBadgeFragment stays null, and the task click listener marks and opens
     * the task.
     */
    public UnlockRewardCallback(RankingFragment fragment, FragmentActivity activity, Ref.BooleanRef serializableBoolean, RankingFragmentTaskClickListenerClosure rankingFragment$taskClickListener$1, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = fragment;
        this.activity = activity;
        this.unlockFlag = serializableBoolean;
        this.taskClickListener = rankingFragment$taskClickListener$1;
        this.brief = paintingTaskBrief;
        this.dailyBadgeFragment = null;
    }

    @Override // com.ixvonix.lib.AdManager.AdEventListener
    public final void onUserRewarded(int i, @Nullable String str) {
        // The reward sets the flag and records that no enter ad was shown for this task. The flag
        // lets onAdClosed open the task.
        this.unlockFlag.element = true;
        if (this.dailyBadgeFragment != null) {
            this.dailyBadgeFragment.markEnterAdShown(this.brief.getId(), false);
            return;
        }
        this.taskClickListener.markEnterAdShown(this.brief.getId(), false);
    }

    @Override // com.ixvonix.lib.AdManager.AdEventListener
    public final void onAdClosed() {
        if (this.dailyBadgeFragment != null) {
            this.dailyBadgeFragment.setLoadingVisible(false);
            if (this.unlockFlag.element) {
                AdConfig2.recordAdShown(this.dailyBadgeFragment.getAdUnlockType(this.brief));
                this.dailyBadgeFragment.openPaintingTask(this.brief);
            }
            return;
        }
        this.fragment.setLoadingVisible(false);
        // The ranking branch shows the unlock dialog on every close, rewarded or not.
        DialogHelper.showDialog(this.activity, "unlock", false, 12);
        if (this.unlockFlag.element) {
            // The ad placement is looked up from the task, so the ad is recorded against it before
            // the task opens.
            String adPlacement = this.taskClickListener.getAdPlacement(this.brief);
            AdConfig2.recordAdShown(adPlacement);
            RankingFragmentTaskClickListenerClosure.openTask(this.taskClickListener, this.brief);
        }
    }
}
