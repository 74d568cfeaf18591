/*
 * Reacts to a rewarded ad for one task brief: the reward callback launches the unlock coroutine
 * and sets rewarded, and the close callback opens the task only after a reward, then always hides
 * the loading view.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LifecycleOwnerKt;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdRewardListener extends NativeAdManager.AdCallback
{
    public final BadgeEventActivity activity;
    public final PaintingTaskBrief brief;
    /**
     * Only ever set to true here, never back to false.
     */
    public boolean rewarded;

    public AdRewardListener(final BadgeEventActivity activity, final PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onAdClosed() {
        // The rewarded flag is set in onUserRewarded, so dismissing early leaves it false and no
        // task opens.
        if (this.rewarded) {
            this.activity.openTask(this.brief);
        }
        BadgeEventActivity.hideLoadingView(this.activity);
    }

    @Override
    public void onUserRewarded(final int n, @Nullable final String s) {
        // launch returns without waiting, so the unlock on the IO dispatcher may still be running
        // when onAdClosed opens the task.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdRewardCoroutine(this.activity, this.brief, null));
        this.rewarded = true;
    }
}
