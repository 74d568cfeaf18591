/*
 * Handles the lifecycle of a rewarded ad that unlocks one painting task brief for
 * DailyBadgeFragment. It logs analytics events on request success or failure, show, reward and
 * close. The BooleanRef comes from the caller and is shared with it. onUserEarnedReward sets it to
 * true, and onAdClosed reads it to decide whether to open the brief, so the reward callback must
 * run before close for the task to open.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.AdController;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

/**
 * 激励视频解锁特殊卡片的回调
 */
public final class RewardedUnlockCallback implements AdController.Callback {
    public final DailyBadgeFragment controller;
    public final Activity activity;
    /**
     * A mutable holder that the caller can also read; its starting value is whatever the caller
     * set.
     */
    public final Ref.BooleanRef rewardState;
    public final PaintingTaskBrief brief;

    public RewardedUnlockCallback(DailyBadgeFragment dailyBadgeFragment, FragmentActivity fragmentActivity, Ref.BooleanRef booleanHolder, PaintingTaskBrief paintingTaskBrief) {
        this.controller = dailyBadgeFragment;
        this.activity = fragmentActivity;
        this.rewardState = booleanHolder;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdShown() {
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Show");
        EventLogger.logEvent("theme_pic");
    }

    @Override
    public final void onAdClosed() {
        // Hides the loading state before branching, so it is hidden whether or not a reward was
        // earned.
        this.controller.setLoadingVisible(false);
        // Starts the "unlock" ad chain on every close, rewarded or not.
        AdManager.startAdChain(AdManager.INSTANCE, this.activity, "unlock", PaintingTaskListFragment.adListener);
        // For example, if the user closes the ad early and the holder is still false, only the
        // No_Rewarded event is logged and the brief is not opened.
        if((this.rewardState.element)) {
            this.controller.openPaintingTask(this.brief);
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        }
        else {
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    @Override
    public final void onAdLoaded() {
        // Success and failure both log RV_SpecialCard_Request; only the result value tells them
        // apart.
        Bundle bundle = BundleFactory.bundleOf("result", "success");
        bundle.putString("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdFailed(@Nullable String s) {
        Bundle bundle = BundleFactory.bundleOf("result", "fail");
        bundle.putString("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onUserEarnedReward(@Nullable Object reward) {
        this.rewardState.element = true;
        this.controller.markEnterAdShown(this.brief.getId(), false);
        final AdConfig2 instance = AdConfig2.INSTANCE;
        instance.getClass();
        // Records the ad against the unlock type that the fragment derives from this brief.
        AdConfig2.recordAdShown(this.controller.getAdUnlockType(this.brief));
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Finish");
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdClicked() {
    }
}
