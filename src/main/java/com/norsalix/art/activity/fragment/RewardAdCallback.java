/*
 * Handles the rewarded unlock ad for a daily task. onRewarded sets the shared flag and records the
 * task as shown. onAdClosed clears the unlocking state, preloads the next unlock ad and, only if
 * the flag was set, records the placement and opens the task. Closing the ad without earning the
 * reward leaves the task locked.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class RewardAdCallback extends AdListeners.Callback {
    public final DailyTaskFragment fragment;
    public final Activity activity;
    /**
     * The holder is created fresh in unlockWithRewardAd; it starts false and only onRewarded sets
     * it.
     */
    public final Ref.BooleanRef rewarded;
    public final TaskClickListener listener;
    public final PaintingTaskBrief brief;

    public RewardAdCallback(DailyTaskFragment dailyTaskFragment, FragmentActivity fragmentActivity, Ref.BooleanRef booleanHolder, TaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = dailyTaskFragment;
        this.activity = fragmentActivity;
        this.rewarded = booleanHolder;
        this.listener = taskClickListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        DailyTaskFragment.setUnlocking(this.fragment, false);
        // Reloads whether or not the reward was earned.
        RewardedAdManager.load(this.activity, "unlock", false, 12);
        if (this.rewarded.element) {
            TaskClickListener taskClickListener = this.listener;
            AdConfig2.recordAdShown(taskClickListener.getAdPlacement(this.brief));
            this.listener.processTask(this.brief, true);
        }
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        this.rewarded.element = true;
        this.listener.markTaskShown(this.brief.getId(), false);
    }
}
