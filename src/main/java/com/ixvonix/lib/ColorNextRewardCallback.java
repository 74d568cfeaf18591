package com.ixvonix.lib;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.ModuleEventColorNextActivity;

import kotlin.jvm.internal.Ref;

/**
 * The rewarded ("unlock") ad on the "color next" screen's start button: a granted reward is noted
 * in the shared flag and the task remembered as having shown its enter ad; when the ad closes the
 * task's detail opens only if the reward was granted.
 */
public final class ColorNextRewardCallback extends AdManager.AdEventListener {
    public final ModuleEventColorNextActivity activity;
    /**
     * The same ref is shared with the code that created this callback, so both see one flag.
     */
    public final Ref.BooleanRef rewarded;
    public final String taskId;

    public ColorNextRewardCallback(ModuleEventColorNextActivity activity, Ref.BooleanRef rewarded, String taskId) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.taskId = taskId;
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        // Set before onAdClosed runs, so the close knows a reward was granted.
        this.rewarded.element = true;
        ModuleEventColorNextActivity.rememberShownTaskId(this.activity, this.taskId);
    }

    @Override
    public void onAdClosed() {
        if (this.rewarded.element) {
            // Without a reward the close records no shown ad and opens nothing.
            AdConfig2.recordAdShown(ModuleEventColorNextActivity.getAdPlacement());
            this.activity.gotoDetail(this.taskId);
        }
    }
}
