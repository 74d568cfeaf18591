/*
 * Reacts to the painting activity's ad loading. A failed load is logged and, when the task view
 * has a drawing facility, drawing starts so the task is not blocked. A successful load is ignored
 * unless the activity's shouldShowAd flag is set; otherwise the first loaded placement in
 * rewardAds is logged by type and shown with a TaskAdCloseCallback.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.AdListeners;
import com.ixvonix.lib.AdPlacement;
import com.ixvonix.lib.InterstitialAdPlacement;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LoadableAd;
import com.ixvonix.lib.RewardedAdPlacement;
import com.norsalix.art.view.PaintingTaskView;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TaskAdCallback extends AdListeners.AdCallback {
    public final PaintingTaskActivity activity;

    public TaskAdCallback(final PaintingTaskActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoadFailed(@Nullable String errorMessage) {
        PaintingTaskView paintingTaskView = this.activity.taskView;
        if (paintingTaskView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("taskView");
            throw null;
        }
        // Without a drawing facility nothing starts and only the failure is logged.
        if (paintingTaskView.getTaskDrawingFacility() != null) {
            PaintingTaskActivity.startTaskDrawing(activity);
        }
        EventLogger.logAdLoadResult("fail");
    }

    @Override
    public final void onAdLoaded(@Nullable Object o) {
        if (!activity.shouldShowAd) {
            return;
        }
        EventLogger.logAdLoadResult("success");

        // The loop picks the first placement that reports loaded, so list order decides which ad
        // type is shown when several are ready.
        for (Object element : CollectionsKt.toList(this.activity.rewardAds.placements)) {
            LoadableAd ad = (AdPlacement) element;
            if (ad.isLoaded()) {
                if (ad instanceof RewardedAdPlacement) {
                    EventLogger.logAdShow("rewarded");
                } else if (ad instanceof InterstitialAdPlacement) {
                    EventLogger.logAdShow("interstitial");
                } else {
                    // A loaded placement that is neither rewarded nor interstitial is still shown,
                    // logged with an empty type.
                    EventLogger.logAdShow("");
                }
                activity.rewardAds.show(activity, new TaskAdCloseCallback(activity));
                return;
            }
        }
        // Reached only when no placement is loaded, in which case this throws instead of showing
        // an ad.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
