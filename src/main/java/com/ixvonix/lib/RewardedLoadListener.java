/*
 * Receives AppLovin MAX callbacks for a rewarded ad while it loads. A successful load is passed to
 * the optional AdEventListener and then recorded on the owning RewardVideoUnit with markLoaded. A
 * failed load hands the activity, error message and listener to the unit's handleLoadFailure. The
 * display, click, hide and reward callbacks only null-check their arguments, because
 * RewardVideoUnit.show installs a RewardedShowListener before showing the ad.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedLoadListener implements MaxRewardedAdListener {
    public final RewardVideoUnit unit;
    public final Activity activity;
    public final AdManager.AdEventListener listener;

    public RewardedLoadListener(Activity activity, AdManager.AdEventListener adEventListener, RewardVideoUnit rewardVideoUnit) {
        this.unit = rewardVideoUnit;
        this.activity = activity;
        this.listener = adEventListener;
    }

    @Override
    public final void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        RewardVideoUnit rewardVideoUnit = this.unit;
        Activity activity = this.activity;
        String message = error.getMessage();
        AdManager.AdEventListener adEventListener = this.listener;
        // The unit decides how to handle the failure, and the listener passed along may be null.
        rewardVideoUnit.handleLoadFailure(activity, message, adEventListener);
    }

    @Override
    public final void onAdLoaded(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.AdEventListener adEventListener = this.listener;
        // The listener is optional; markLoaded runs whether or not it is set, after the
        // notification.
        if (adEventListener != null) {
            adEventListener.onAdLoaded(ad);
        }
        this.unit.markLoaded();
    }

    @Override
    public final void onAdClicked(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdDisplayFailed(@NotNull MaxAd ad, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onAdDisplayed(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onAdHidden(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override
    public final void onUserRewarded(@NotNull MaxAd ad, @NotNull MaxReward reward) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(reward, "reward");
    }
}
