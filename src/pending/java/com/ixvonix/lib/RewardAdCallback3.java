/*
 * Handles the reward ad's load outcome for DiamondRewardFinishActivity. A failure hides the
 * loading view and shows a toast. A successful load shows the ad with a RewardRetryCallback and
 * logs a "daily_quest" event.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdCallback3 extends NativeAdManager.Callback2 {
    public final DiamondRewardFinishActivity activity;

    public RewardAdCallback3(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        super();
        this.activity = diamondRewardFinishActivity;
    }

    @Override
    public final void onFailed(@Nullable String str) {
        final DiamondRewardFinishActivity activity = this.activity;
        View view = activity.loadingAdView;
        if (view != null) {
            // The value 8 is View.GONE, so the spinner disappears before the failure toast.
            view.setVisibility(8);
            ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
            return;
        }
        // Reached only when loadingAdView was never assigned; the call throws, and the throw null
        // that follows is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
        throw null;
    }

    @Override
    public final void onLoaded(@Nullable Object obj) {
        DiamondRewardFinishActivity activity = this.activity;
        // The show callback is bound to the same activity, so the reward and close handling act on
        // it.
        activity.adController.show(activity, new RewardRetryCallback(activity));
        EventLogger.logEvent("daily_quest");
    }
}
