package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleEventColorNextActivity;

/**
 * Runs when the ad flow completes: records the task, logs the unlock, counts the ad, then opens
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
        ModuleEventColorNextActivity.rememberShownTaskId(this.activity, this.key);
        EventTracker.logEvent(this.activity, "unlock", false, 12);
        AdConfig adConfig = AdConfig.INSTANCE;
        String adPlacementKey = ModuleEventColorNextActivity.getAdPlacement();
        adConfig.getClass();
        AdConfig.recordAdShown(adPlacementKey);
        this.activity.gotoDetail(this.key);
    }
}
