/*
 * Listener for a rewarded ad that gates a special card in the module list. It logs each ad stage
 * with adType admob and sets the shared boolean holder when the reward is earned. When the ad
 * closes, it hides the loading indicator, starts the unlock ad chain, and opens the painting task
 * only if the holder was set. For the task to open, onUserEarnedReward must run before onAdClosed.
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
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

/* Reward callback for special card ad */
public final class SpecialCardRewardListener2 implements AdController.Callback {
    public final ModuleListFragment owner;
    public final Activity activity;
    public final Ref.BooleanRef rewardState;
    public final PaintingTaskBrief taskBrief;
    public final ModuleClickListener unlockHelper;

    public SpecialCardRewardListener2(ModuleListFragment moduleListFragment, FragmentActivity fragmentActivity, Ref.BooleanRef booleanHolder, PaintingTaskBrief paintingTaskBrief, ModuleClickListener moduleClickListener) {
        this.owner = moduleListFragment;
        this.activity = fragmentActivity;
        this.rewardState = booleanHolder;
        this.taskBrief = paintingTaskBrief;
        this.unlockHelper = moduleClickListener;
    }

    @Override
    public void onAdClosed() {
        // The loading indicator is hidden on every close, rewarded or not.
        owner.setLoadingAdVisibility(false);
        // The unlock ad chain starts again right after closing, using ModuleDetailActivity's
        // unlock locations.
        AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", ModuleDetailActivity.unlockAdLocations);
        // Only onUserEarnedReward sets this flag. A close without it logs the no-reward event and
        // does not open the task.
        if (rewardState.element) {
            owner.openPaintingTask(taskBrief);
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded");
        } else {
            Bundle bundle = BundleFactory.bundleOf("adType", "admob");
            EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    @Override
    public void onAdFailed(@Nullable String errorMsg) {
        // Load failure and load success share the RV_SpecialCard_Request event and differ only in
        // the result value.
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public void onAdLoaded() {
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Request");
    }

    @Override
    public void onUserEarnedReward(@Nullable Object reward) {
        // Setting the flag first is what lets a later onAdClosed open the task.
        rewardState.element = true;
        // Records the entry ad as shown for this task id with false, then counts a shown ad for
        // the placement derived from the task.
        unlockHelper.recordShownEnterAd(taskBrief.getId(), false);
        String adPlacement = ModuleClickListener.getAdPlacement(taskBrief);
        AdConfig2.recordAdShown(adPlacement);
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Finish");
    }

    @Override
    public void onAdShown() {
        Bundle bundle = BundleFactory.bundleOf("adType", "admob");
        EventLogger.logEvent(bundle, "RV_SpecialCard_Show");
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdClicked() {
    }
}
