package com.norsalix.art.activity;

import com.ixvonix.lib.AdRewardItem;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Bridges the reward loading dialog to the activity's ad loaders. Purchase is always disabled from
 * this dialog.
 */
public final class HintRequestCallback implements RewardLoadingDialog.Callback2 {
    public final BaseBillingActivity activity;
    public final Object tag;

    public HintRequestCallback(BaseBillingActivity activity, Object tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onWatchAd(boolean onExit) {
        final BaseBillingActivity owner = activity;
        Object tag = this.tag;
        // Assumes the tag is an AdRewardItem. Any other type throws ClassCastException.
        owner.showHintRewardAd((AdRewardItem) tag, onExit);
    }

    @Override
    public void onShown() {

    }

    @Override
    public boolean isAdLoaded(boolean rewardValue) {
        // The flag picks the rewarded loader when true and the interstitial loader when false.
        return rewardValue ? activity.rewardedAd.isLoaded() : activity.interstitialAd.isLoaded();
    }

    @Override
    public void loadAd(boolean rewardValue) {
        if (rewardValue) {
            final BaseBillingActivity owner = activity;
            // Preloads with no listener, so nothing is shown when the load completes.
            owner.rewardedAd.load(owner, null);
        } else {
            final BaseBillingActivity owner = activity;
            owner.interstitialAd.load(owner, null);
        }
    }

    @Override
    public void onDismissed() {

    }

    @Override
    public void onPurchaseClick() {

    }

    @Override
    public boolean isPurchaseEnabled() {
        return false;
    }

    @Override
    public void onCloseClick() {

    }
}
