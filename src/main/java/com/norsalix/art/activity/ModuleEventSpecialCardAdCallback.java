package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.BundleFactory;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import com.ixvonix.lib.SerializableBoolean;

/**
 * Rewarded-ad events for unlocking a special card; rewardHolder carries whether the reward was
 * earned into onAdClosed.
 */
public final class ModuleEventSpecialCardAdCallback extends AdListeners.AdCallback {
    /**
     * activity is kept as a plain Activity and used only to start the next ad chain; the screen's
     * own calls go to moduleActivity.
     */
    public ModuleEventSpecialCardAdCallback(
            final ModuleEventDetailActivity moduleActivity,
            ModuleEventDetailActivity activity,
            SerializableBoolean rewardHolder,
            PaintingTaskBrief brief,
            TaskClickHandler listener) {
        this.moduleActivity = moduleActivity;
        this.activity = activity;
        this.rewardHolder = rewardHolder;
        this.brief = brief;
        this.listener = listener;
    }

    public final ModuleEventDetailActivity moduleActivity;

    public final Activity activity;

    public final SerializableBoolean rewardHolder;

    public final PaintingTaskBrief brief;

    public final TaskClickHandler listener;

    @Override
    public final void onAdClosed() {
        // Clear the wait flag first so a running unlock timer stops acting on this ad.
        ModuleEventDetailActivity.setLoadingAdVisible(moduleActivity, false);
        // Start loading the next ad right away, whether or not this one paid out.
        AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.rewardTasks);
        // The task is unlocked only after close, and only if onRewardEarned set the flag earlier.
        if (rewardHolder.value) {
            // Opening the task happens only on the rewarded path, after the next ad chain has
            // already started.
            moduleActivity.openTask(brief);
            EventLogger.logEvent(BundleFactory.bundleOf("adType", "admob"), "RV_SpecialCard_Close_Rewarded");
        } else {
            EventLogger.logEvent(BundleFactory.bundleOf("adType", "admob"), "RV_SpecialCard_Close_No_Rewarded");
        }
    }

    @Override
    public final void onAdLoadFailed(@Nullable String errMsg) {
        // Load failure and load success share one event name and differ only in the result field.
        EventLogger.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "admob"), "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdLoaded(@Nullable Object ad) {
        EventLogger.logEvent(CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "admob"), "RV_SpecialCard_Request");
    }

    @Override
    public final void onAdShown() {
        EventLogger.logEvent(BundleFactory.bundleOf("adType", "admob"), "RV_SpecialCard_Show");
    }

    @Override
    public final void onRewardEarned(int i, @Nullable String s) {
        // Must be set here because onAdClosed reads it to decide whether to unlock.
        rewardHolder.value = true;
        // The list shows the card unlocked at once, before the ad closes.
        listener.saveTaskShown(brief.getId(), false);
        // The shown ad is recorded only when the reward is earned, not in onAdShown.
        AdConfig2.recordAdShown("ad_special_card");
        EventLogger.logEvent(BundleFactory.bundleOf("adType", "admob"), "RV_SpecialCard_Finish");
    }
}
