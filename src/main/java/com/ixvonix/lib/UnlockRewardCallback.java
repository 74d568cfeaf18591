/*
 * Ad callback that opens a painting task only after the user has earned a reward.
 * onUserEarnedReward sets the rewarded flag and saves the task id through the fragment. onAdClosed
 * then records an "unlock" ad showing and opens the task, but does nothing if no reward came
 * before the close.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class UnlockRewardCallback extends AdListeners.Callback {
    public final BikiniEventFragment fragment;
    public final PaintingTaskBrief brief;
    public boolean rewarded;

    public UnlockRewardCallback(BikiniEventFragment bikiniEventFragment, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = bikiniEventFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        if (!this.rewarded) {
            return;
        }
        AdConfig2.INSTANCE.getClass();
        AdConfig2.recordAdShown("unlock");
        this.fragment.openPaintingTask(this.brief);
    }

    @Override
    public final void onUserEarnedReward(@Nullable Object reward) {
        // The reward itself is not read, so any call sets the flag.
        this.rewarded = true;
        BikiniEventFragment.saveShownAdTask(this.fragment, this.brief.getId());
    }
}
