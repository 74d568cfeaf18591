/*
 * Handles the closing of an unlock ad on the module detail screen. It marks the task's ad as shown
 * and counts one showing under the task's ad placement. Then it hides the loading view, starts
 * loading the next "unlock" rewarded ad, and opens the task. The task opens on close with no
 * reward check.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

public final class UnlockCallback extends AdManager.AdEventListener {
    public final ModuleDetailActivity activity;
    public final PaintingTaskBrief brief;
    /**
     * Kept apart from the detail activity; only this one is passed to RewardedAdManager.load.
     */
    public final Activity hostActivity;

    public UnlockCallback(ModuleDetailActivity activity, PaintingTaskBrief brief, Activity activity2) {
        super();
        this.activity = activity;
        this.brief = brief;
        this.hostActivity = activity2;
    }

    @Override
    public final void onAdClosed() {
        this.activity.markTaskAdShown(this.brief.getId(), false);

        AdConfig2 instance = AdConfig2.INSTANCE;
        ModuleDetailActivity moduleDetailActivity = this.activity;
        PaintingTaskBrief paintingTaskBrief = this.brief;

        // 添加广告播放次数计数
        String adPlacement = moduleDetailActivity.getAdPlacement(paintingTaskBrief);

        instance.getClass();
        // recordAdShown is a static call; the getClass call on the instance only touches that
        // instance.
        AdConfig2.recordAdShown(adPlacement);

        this.activity.setLoadingAdVisible(false);
        // The next ad starts loading before the task activity opens.
        RewardedAdManager.load(this.hostActivity, "unlock", false, 12);
        this.activity.openTaskActivity(this.brief, true);
    }
}
