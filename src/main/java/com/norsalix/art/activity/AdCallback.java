/*
 * Reacts to the load of a hint ad requested through showHintRewardAd. On success it shows the
 * loaded ad with the RewardCallback attached and logs a "hint" ad show. On failure it only calls
 * the activity's onStateChanged hook and makes no new request.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;

public final class AdCallback extends AdManager.AdEventListener {
    public final AdLoader adLoader;
    public final BaseBillingActivity activity;
    public final RewardCallback rewardCallback;

    public AdCallback(AdLoader adLoader, BaseBillingActivity activity, RewardCallback rewardCallback) {
        this.adLoader = adLoader;
        this.activity = activity;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onAdFailed(int code, @Nullable String error) {
        activity.onStateChanged();
    }

    @Override
    public void onAdLoaded() {
        // The ad is shown on the same loader that reported the load, so rewards reach this
        // request's RewardCallback.
        adLoader.show(activity, rewardCallback);
        EventLogger.logAdShow("hint");
        return;
    }
}
