package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleEventColorNextActivity;

/**
 * Runs when the ad flow completes: records the task, preloads the next unlock ad, counts the ad, then opens
 * the detail screen.
 */
public final class UnlockEventColorTask
extends NativeAdManager.CompletionCallback {
    public final ModuleEventColorNextActivity activity;
    public final String key;

    public UnlockEventColorTask(ModuleEventColorNextActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onComplete() {
        // Recorded before navigating so the task counts as shown even if gotoDetail fails.
        ModuleEventColorNextActivity.onCreate$remember(this.activity, this.key);
        RewardedAdManager.load(this.activity, "unlock", false, 12);
        AdConfig2 adConfig = AdConfig2.INSTANCE;
        String adPlacementKey = ModuleEventColorNextActivity.onCreate$getAdPlacement();
        adConfig.getClass();
        AdConfig2.recordAdShown(adPlacementKey);
        this.activity.gotoDetail(this.key);
    }
}
