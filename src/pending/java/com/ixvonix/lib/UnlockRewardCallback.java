package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class UnlockRewardCallback extends NativeAdManager.Callback2 {
    public final BikiniEventFragment fragment;
    public final PaintingTaskBrief brief;
    public boolean rewarded;

    public UnlockRewardCallback(BikiniEventFragment bikiniEventFragment, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = bikiniEventFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        // Closing before any onAdResult call leaves the task locked. Only after a result is the ad
        // recorded and the task opened.
        if (!this.rewarded) {
            return;
        }
        AdConfig2.INSTANCE.getClass();
        AdConfig2.recordAdShown("unlock");
        this.fragment.openPaintingTask(this.brief);
    }

    @Override
    public final void onAdResult(int adShowErrorCode, @Nullable String errorMsg) {
        // The error code and message are not read, so any call sets the flag.
        this.rewarded = true;
        BikiniEventFragment.saveShownAdTask(this.fragment, this.brief.getId());
    }
}
