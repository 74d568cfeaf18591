/*
 * Follows one rewarded ad shown to unlock a special card in the daily list, and logs each stage
 * with the admob ad type. Earning the reward sets the shared rewardState and marks the card's
 * entry ad as shown through the callback. When the ad closes, the loading indicator is hidden and
 * the unlock ad chain is restarted. The ad is recorded and the card opened only if the reward was
 * earned. Request success, request failure, show and both kinds of close are each logged.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdManager.AdEventListener;
import com.ixvonix.lib.BundleFactory;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class SpecialCardRewardListener extends AdEventListener {
    public final DailyFragment controller;
    public final Activity activity;
    public final Ref.BooleanRef rewardState;
    public final PaintingTaskBrief specialCardTask;
    public final DailyItem dailyItem;
    public final DailyCardListener callback;

    public SpecialCardRewardListener(DailyFragment controller, FragmentActivity activity, Ref.BooleanRef rewardState, PaintingTaskBrief specialCardTask, DailyItem dailyItem, DailyCardListener callback) {
        this.controller = controller;
        this.activity = activity;
        this.rewardState = rewardState;
        this.specialCardTask = specialCardTask;
        this.dailyItem = dailyItem;
        this.callback = callback;
    }

    @Override
    public final void onAdFailed(@Nullable String error) {
        // The failure bundle carries result=fail, and the one in onAdLoaded carries result=success
        // under the same event name, so both request outcomes share one event.
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType",
                "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onUserRewarded(int type, @Nullable String amount) {
        // onAdClosed reads this flag to decide whether to open the card; a close without a reward
        // leaves it false and only logs.
        this.rewardState.element = true;
        this.callback.markShownEnterAd(this.specialCardTask.getId(), false);
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Finish");
    }

    @Override
    public final void onAdClosed() {
        DailyFragment.setLoadingAdVisibility(this.controller, false);
        // The unlock ad chain is restarted on every close, whether or not the reward was earned.
        AdManager.startAdChain(AdManager.INSTANCE, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
        if (this.rewardState.element) {
            AdConfig2.INSTANCE.getClass();
            AdConfig2.recordAdShown("ad_special_card");
            // The card opens with the daily item it came from, only after the ad counter for the
            // special-card placement has been recorded.
            this.controller.openPaintingTask(this.specialCardTask, this.dailyItem);
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        } else {
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    @Override
    public final void onAdLoaded(@Nullable Object obj) {
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success",
                "adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdShown() {
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Show");
    }
}
