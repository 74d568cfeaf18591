/*
 * Grants a daily task after a rewarded ad that startUnlockFlow shows through AdManager.showAd.
 * onRewarded sets the flag and records the task as shown. onAdClosed hides the loading view and,
 * only if the flag is set, records the placement and opens the task with preview allowed.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdListeners;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class SingleAdCallback extends AdListeners.Callback {
    // Set once the reward has been granted, checked when the ad closes.
    public boolean rewarded;
    public final DailyTaskFragment fragment;
    public final TaskClickListener listener;
    public final PaintingTaskBrief brief;

    public SingleAdCallback(DailyTaskFragment dailyTaskFragment, TaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = dailyTaskFragment;
        this.listener = taskClickListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        // The view is hidden before the reward check, so an ad closed without a reward still
        // clears the loading view.
        DailyTaskFragment.setLoadingAdVisible(this.fragment, false);
        if (this.rewarded) {
            TaskClickListener taskClickListener = this.listener;
            AdConfig2.recordAdShown(taskClickListener.getAdPlacement(this.brief));
            this.listener.processTask(this.brief, true);
        }
    }

    @Override
    public void onRewarded(int amount, @Nullable String type) {
        this.rewarded = true;
        this.listener.markTaskShown(this.brief.getId(), false);
    }
}
