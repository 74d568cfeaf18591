/*
 * Handles one rewarded ad started from a RankingFragment task card, and opens the task only if the
 * viewer earned the reward. onUserEarnedReward goes through onRewarded, which sets the shared
 * rewardState flag and marks the task's ad as shown. onAdClosed then hides the loading view, calls
 * AdManager.startAdChain for the unlock locations, and either records the ad and opens the task or
 * logs a close without reward. Load and failure callbacks only log request results. The task opens
 * only if the reward callback arrives before the close callback.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdController;
import com.ixvonix.lib.BundleFactory;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class RewardedAdCallback implements AdController.Callback {
    public final RankingFragment fragment;
    public final Activity activity;
    // 有无广告完成
    public final Ref.BooleanRef rewardState;
    public final RankingFragmentTaskClickListenerClosure taskClickListener;
    public final PaintingTaskBrief brief;
    public final String taskId;

    /**
     * rewardState is passed in rather than created here, so the creator and this callback share
     * one flag. It starts at whatever value the caller set.
     */
    public RewardedAdCallback(RankingFragment fragment, FragmentActivity activity, Ref.BooleanRef rewardState, RankingFragmentTaskClickListenerClosure taskClickListener, PaintingTaskBrief brief, String taskId) {
        this.fragment = fragment;
        this.activity = activity;
        this.rewardState = rewardState;
        this.taskClickListener = taskClickListener;
        this.brief = brief;
        this.taskId = taskId;
    }

    @Override
    public void onAdClosed() {
        RankingFragment rankingFragment = this.fragment;

        rankingFragment.setLoadingViewVisibility(false);
        // This call comes before the reward check, so the chain starts whether or not the viewer
        // was rewarded.
        AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.adLocations);
        if (rewardState.element) {
            AdConfig2 adConfig = AdConfig2.INSTANCE;
            // The recorded placement comes from the click listener for this brief, not from a
            // fixed name.
            String placement = taskClickListener.getAdPlacement(brief);
            adConfig.getClass();
            AdConfig2.recordAdShown(placement);
            RankingFragmentTaskClickListenerClosure.openTask(taskClickListener, brief);
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        } else {
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
        }

    }

    // 广告请求失败
    public void onFailure(@Nullable String message) {
        // Success and failure share the RV_SpecialCard_Request event. The "result" key tells them
        // apart, and adType is always "admob".
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType",
                "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    // 广告请求成功
    public void onSuccess(@Nullable Object data) {
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success",
                "adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    // 观看广告成功
    public void onRewarded(int count, @Nullable String provider) {
        rewardState.element = true;
        taskClickListener.markEnterAdShown(taskId, false);
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Finish");
    }

    @Override
    public void onAdShown() {
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Show");
    }

    @Override
    public void onAdLoaded() {
        onSuccess(null);
    }

    @Override
    public void onAdFailed(@Nullable String errorMsg) {
        onFailure(errorMsg);
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onUserEarnedReward(@Nullable Object reward) {
        // The reward amount and provider are not used, so 0 and null are passed.
        onRewarded(0, null);
    }
}
