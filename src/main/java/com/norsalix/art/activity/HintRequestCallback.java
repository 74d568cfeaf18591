/*
 * Maps the reward loading dialog's requests onto the activity's two ad loaders. Each boolean
 * argument picks the rewarded loader when true and the interstitial one when false, whether the
 * request is to show an ad, check that one is ready, or preload one.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdRewardItem;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Bridges the reward loading dialog to the activity's ad loaders. Unlocking with diamonds is
 * always refused from this dialog.
 */
public final class HintRequestCallback implements RewardLoadingDialog.Callback {
    public final BaseBillingActivity activity;
    public final Object tag;

    public HintRequestCallback(BaseBillingActivity activity, Object tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onWatchAdClicked(boolean onExit) {
        final BaseBillingActivity owner = activity;
        Object tag = this.tag;
        // The stored tag must be an AdRewardItem, or the cast throws ClassCastException.
        owner.showHintRewardAd((AdRewardItem) tag, onExit);
    }

    @Override
    public void onRewardGranted() {

    }

    @Override
    public boolean isAdReady(boolean rewardValue) {
        return rewardValue ? activity.rewardedAd.isLoaded() : activity.interstitialAd.isLoaded();
    }

    @Override
    public void onCountdownReady(boolean rewardValue) {
        if (rewardValue) {
            final BaseBillingActivity owner = activity;
            // Preloads with a null listener, so no AdCallback follows this load.
            owner.rewardedAd.load(owner, null);
        } else {
            final BaseBillingActivity owner = activity;
            owner.interstitialAd.load(owner, null);
        }
    }

    @Override
    public void onRemoveAdPurchased() {

    }

    @Override
    public void onUnlockAllClicked() {

    }

    @Override
    public boolean onUseDiamondClicked() {
        return false;
    }

    @Override
    public void onCloseClicked() {

    }
}
