/*
 * Handles the loading of a rewarded ad for one painting task brief. On failure it hides the
 * activity's loading view and shows a reward-failure toast. On success it shows the ad through the
 * activity's ad loader, passing a PuzzleEventAdLoadCallback the same activity and brief, and then
 * logs an analytics event.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.PuzzleEventActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BillingRetryCallback extends NativeAdManager.Listener {
    public final PuzzleEventActivity activity;

    public final PaintingTaskBrief brief;

    public BillingRetryCallback(PuzzleEventActivity activity,
            PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public final void onAdFailed(int code, @Nullable String message) {
        View view = this.activity.loadingView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        // 8 is View.GONE, so the loading view disappears and takes no space before the toast is
        // shown.
        view.setVisibility(8);
        ToastHelper.Companion
                .makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
    }

    @Override
    public final void onAdLoaded() {
        PuzzleEventActivity activity = this.activity;
        activity.adLoader.show(activity, new PuzzleEventAdLoadCallback(activity, this.brief));

        EventLogger.logEvent("puzzleevent_pic");
    }

}
