package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.RewardLoadingDialog;

/**
 * The developer screen's preview of the unlock dialog: nothing is unlocked, no ad is ready, and
 * diamonds are not spent; the dialog only shows.
 */
public final class UnlockPreviewCallback implements RewardLoadingDialog.Callback {
    /**
     * Empty handlers: taps in the preview change nothing outside the dialog.
     */
    @Override
    public void onCloseClicked() {
    }

    /**
     * Always false, for either ad kind.
     */
    @Override
    public boolean isAdReady(boolean useAdditionalAd) {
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

    /**
     * False reports that no diamonds were spent.
     */
    @Override
    public boolean onUseDiamondClicked() {
        return false;
    }

    @Override
    public void onRewardGranted() {
    }

    @Override
    public void onRemoveAdPurchased() {
    }
}
