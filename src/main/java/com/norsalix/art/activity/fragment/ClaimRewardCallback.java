/*
 * Starts a painting task only after an ad has both rewarded the user and closed: onUserRewarded
 * sets a flag, and onAdClosed checks it.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class ClaimRewardCallback extends NativeAdManager.Callback {
    public final BadgeDetailFragment.TaskClickListener listener;
    public boolean rewarded;
    public final PaintingTaskBrief brief;

    public ClaimRewardCallback(BadgeDetailFragment.TaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief) {
        super();
        listener = taskClickListener;
        brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        // A close with no earlier reward call does nothing, so skipping the ad leaves the task
        // unstarted.
        if (rewarded) {
            listener.startPaintingTask(brief);
        }
    }

    @Override
    public void onUserRewarded(int i, @Nullable String str) {
        rewarded = true;
    }
}
