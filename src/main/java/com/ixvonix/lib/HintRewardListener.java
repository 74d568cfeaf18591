package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * Callback of the developer screen's hint reward loading dialog: there is no ad of its own behind
 * it, so no ad is ever ready and diamonds are not taken; a granted reward hands the user one hint.
 */
public final class HintRewardListener implements RewardLoadingDialog.Callback {
    @Override
    public void onCloseClicked() {
    }

    @Override
    public boolean isAdReady(boolean useAdditionalAd) {
        // Always false: no ad is ready for this dialog.
        return false;
    }

    @Override
    public void onCountdownReady(boolean ready) {
    }

    @Override
    public void onUnlockAllClicked() {
    }

    @Override
    public void onWatchAdClicked(boolean useAdTicket) {
    }

    @Override
    public boolean onUseDiamondClicked() {
        // Always false: paying with diamonds is refused.
        return false;
    }

    @Override
    public void onRewardGranted() {
        // One hint for each granted reward.
        HintManager.grantRewardHints(1);
    }

    @Override
    public void onRemoveAdPurchased() {
    }
}
