/*
 * Handles the close and show-failure events of an ad tied to a painting-task hint. A show failure
 * sets the activity's isLoadingDone flag, adds to the hint count for hintType unless propsReward
 * is set, and may clear threeHintsMode. A later close sees that flag, clears it and posts a
 * RewardNotifyUpdater, then always reschedules the double-hints timer and auto-paints the next
 * step.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdCallback extends NativeAdManager.Callback2 {
    public final PaintingTaskActivity activity;
    public final boolean propsReward;
    public final int hintType;

    public RewardAdCallback(int i, PaintingTaskActivity paintingTaskActivity, boolean z) {
        this.activity = paintingTaskActivity;
        this.propsReward = z;
        this.hintType = i;
    }

    @Override
    public final void onAdClosed() {
        PaintingTaskActivity.dismissLoading(this.activity);
        PaintingTaskActivity paintingTaskActivity = this.activity;
        // Clearing isLoadingDone here means a second close without another failure does not post
        // the update again.
        if (paintingTaskActivity.isLoadingDone) {
            paintingTaskActivity.isCardEventMode = true;
            paintingTaskActivity.isLoadingDone = false;
            // post queues the updater on the activity's handler instead of running it inline, so
            // it runs after this call's queued position.
            paintingTaskActivity.handler.post(new RewardNotifyUpdater(this.hintType, paintingTaskActivity, this.propsReward));
        }
        this.activity.scheduleDoubleHintsTimer();
        this.activity.autoPaintNext();
    }

    @Override
    public final void onAdShowFailed(int i, @Nullable String str) {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        paintingTaskActivity.isLoadingDone = true;
        if (!this.propsReward) {
            HintRewardViewModel hintRewardViewModel = paintingTaskActivity.hintRewardViewModel;
            if (hintRewardViewModel != null) {
                hintRewardViewModel.incrementHintCount(this.hintType);
            } else {
                // Throws UninitializedPropertyAccessException when the view model is null; the
                // throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("hintRewardViewModel");
                throw null;
            }
        }
        if (FeatureFlags.isEnabled()) {
            PaintingTaskActivity paintingTaskActivity2 = this.activity;
            if (paintingTaskActivity2.threeHintsMode) {
                paintingTaskActivity2.threeHintsMode = false;
            }
        }
    }
}
