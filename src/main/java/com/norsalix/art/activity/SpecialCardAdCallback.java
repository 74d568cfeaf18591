/*
 * Handles events from the rewarded special-card unlock ad: it logs the request, show, reward and
 * close events, and unlocks the task when the ad closes after a reward. onRewarded sets the shared
 * rewardFlag and marks the task's entry ad as shown. onAdClosed later reads that flag to choose
 * between opening the task and only logging. TaskClickListener creates a new flag for each ad
 * attempt, so a reward counts only for the brief given at construction.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.SerializableBoolean;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class SpecialCardAdCallback extends NativeAdManager.Callback {
    public final DailyDetailActivity dailyDetailActivity;
    public final Activity activity;
    public final SerializableBoolean rewardFlag;
    public final PaintingTaskBrief brief;
    public final TaskClickListener listener;

    public SpecialCardAdCallback(DailyDetailActivity dailyDetailActivity, DailyDetailActivity activity,
                          SerializableBoolean rewardFlag, PaintingTaskBrief brief,
                          TaskClickListener listener) {
        this.dailyDetailActivity = dailyDetailActivity;
        this.activity = activity;
        this.rewardFlag = rewardFlag;
        this.brief = brief;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        // Hides the loading overlay that the show methods turn on while they wait, then starts the
        // unlock ad chain again.
        DailyDetailActivity.setLoadingAdVisible(dailyDetailActivity, false);
        AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.adSources);
        // rewardFlag is true only if onRewarded ran before the close. Closing early logs the
        // no-reward event and leaves the task locked.
        if (!rewardFlag.value) {
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
        } else {
            AdConfig2.INSTANCE.getClass();
            // Counts this showing against the ad_special_card placement, the same key that
            // needToShowAd checks in onTagClick, before the task opens.
            AdConfig2.recordAdShown("ad_special_card");
            dailyDetailActivity.openTask(brief);

            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        }
    }

    @Override
    public void onAdLoadFailed(@Nullable String placementId) {
        // Load failure and onAdLoaded log the same RV_SpecialCard_Request event; only the result
        // value differs.
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public void onAdLoaded(@Nullable Object maxAd) {
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public void onRewarded(int errorCode, @Nullable String errorMsg) {
        rewardFlag.value = true;

        // Passing false means markEnterAdShown stores the id only when enter-ad recording or the
        // remote reward test is on.
        listener.markEnterAdShown(brief.getId(), false);

        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Finish");
    }

    /** The reward as the ad chain (AdManager.showAd) and the MAX rewarded ad report it. */
    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        // Forwards to onRewarded so both reward paths set the same flag. The amount and type
        // arrive as errorCode and errorMsg, which onRewarded does not read.
        onRewarded(amount, type);
    }

    @Override
    public void onAdShown() {
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Show");
    }
}
