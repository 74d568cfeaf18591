/*
 * Handles the events of a shown rewarded ad for one painting task. A reward event sets the
 * rewarded flag, launches the task unlock on the IO dispatcher in the fragment's lifecycle scope
 * and records the ad display under a fixed key. The later close event starts the painting task
 * only if that flag was set, so closing without a reward does nothing.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RewardAdListener extends AdManager.AdEventListener {
    public boolean rewarded;
    public final ConstellationsFragment fragment;
    public final PaintingTaskBrief brief;

    public RewardAdListener(ConstellationsFragment constellationsFragment, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = constellationsFragment;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        // The flag is cleared first so a repeated close event cannot start the task twice.
        if (this.rewarded) {
            this.rewarded = false;
            ConstellationsFragment constellationsFragment = this.fragment;
            PaintingTaskBrief paintingTaskBrief = this.brief;
            String tag = ConstellationsFragment.TAG;
            constellationsFragment.startPaintingTask(paintingTaskBrief);
        }
    }

    @Override
    public final void onUserRewarded(int amount, @Nullable String type) {
        this.rewarded = true;
        // launch returns at once, so nothing here waits for the unlock to finish before onAdClosed
        // starts the task.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UnlockRewardAction(this.fragment, this.brief, null));
        AdConfig2.INSTANCE.getClass();
        AdConfig2.recordAdShown("ad_special_card");
    }
}
