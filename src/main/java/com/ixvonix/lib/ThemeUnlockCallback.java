/*
 * Rewarded-ad callback for unlocking a painting task from the theme detail screen. onRewarded sets
 * unlocked and marks the task's ad as shown. onAdDismissed always hides the loading view. Only
 * when the reward came first does it also count the ad under the task's placement and open the
 * task. Closing an ad without earning the reward just hides the loading view.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ThemeUnlockCallback extends AdListeners.Callback {

    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief brief;

    /**
     * Set only by onRewarded; read when the ad is dismissed to decide whether to open the task.
     */
    public boolean unlocked;

    public ThemeUnlockCallback(ThemeDetailActivity themeDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = themeDetailActivity;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdDismissed() {
        List<RewardTask> unlockList = ThemeDetailActivity.adLocations;
        this.activity.setAdLoadingVisible(false);
        if (unlocked) {
            AdConfig2 instance = AdConfig2.INSTANCE;

            String adPlacement = activity.getAdUnlockPlacement(brief);
            instance.getClass();
            AdConfig2.recordAdShown(adPlacement);

            // The task opens only after the ad has been counted.
            this.activity.openTask(this.brief, true);
        }
    }

    @Override
    public final void onRewarded(int amount, @Nullable String type) {
        unlocked = true;
        activity.markAdShown(this.brief.getId(), false);
    }
}
