/*
 * Ad event listener for when the entry ad is closed. It calls recordShownEnterAd with the task's
 * id, records a shown ad for the task's placement in AdConfig2, hides the host's loading view,
 * starts loading a new unlock rewarded ad, and finally opens the painting task on the host.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class UnlockTaskAction extends AdManager.AdEventListener {
    public final Activity activity;
    public final ModuleListFragment host;
    public final ModuleClickListener unlocker;
    public final PaintingTaskBrief task;

    public UnlockTaskAction(ModuleClickListener unlocker, PaintingTaskBrief task, ModuleListFragment host, FragmentActivity activity) {
        this.unlocker = unlocker;
        this.task = task;
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.unlocker.recordShownEnterAd(this.task.getId(), false);
        AdConfig2 adConfig2 = AdConfig2.INSTANCE;
        String adPlacement = ModuleClickListener.getAdPlacement(this.task);
        adConfig2.getClass();
        AdConfig2.recordAdShown(adPlacement);
        this.host.setLoadingAdVisibility(false);
        RewardedAdManager.load(this.activity, "unlock", false, 12);
        this.host.openPaintingTask(this.task);
    }
}
