/*
 * Forwards AppLovin MAX callbacks for a rewarded ad that is being shown to an optional
 * AdEventListener, and readies the next ad once this one closes. RewardVideoUnit.show installs it
 * just before calling showAd. Each callback skips the listener when it is null, but onAdHidden
 * still resets the unit's retry delay and schedules a reload. Display failures and load failures
 * both reach the listener as onAdFailed with the error message.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedShowListener implements MaxRewardedAdListener {
    public final AdManager.AdEventListener listener;
    public final RewardVideoUnit unit;
    public final Activity activity;

    public RewardedShowListener(Activity activity, AdManager.AdEventListener adEventListener, RewardVideoUnit unit) {
        this.listener = adEventListener;
        this.unit = unit;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
    }

    @Override
    public final void onAdDisplayFailed(@NotNull MaxAd ad, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdFailed(error.getMessage());
        }
    }

    @Override
    public final void onAdDisplayed(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            // A single display produces two listener calls, shown first and then impression.
            adEventListener.onAdShown();
        }
        AdManager.AdEventListener adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdImpression();
        }
    }

    @Override
    public final void onAdHidden(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            // Closing the ad is reported as unlock success whether or not onUserRewarded came
            // first; a listener that needs the reward must track it itself, as
            // UnlockRewardCallback2 does with its flag.
            adEventListener.onUnlockSuccess();
        }
        RewardVideoUnit rewardVideoUnit = this.unit;
        Activity activity = this.activity;
        rewardVideoUnit.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // retryDelay is set to 0 before scheduleReload, so any delay value left from earlier loads
        // is cleared for this reload.
        rewardVideoUnit.retryDelay = 0.0d;
        this.unit.scheduleReload(this.activity);
    }

    @Override
    public final void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdFailed(error.getMessage());
        }
    }

    @Override
    public final void onAdLoaded(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            adEventListener.onAdLoaded(ad);
        }
    }

    @Override
    public final void onUserRewarded(@NotNull MaxAd ad, @NotNull MaxReward reward) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(reward, "reward");
        AdManager.AdEventListener adEventListener = this.listener;
        if (adEventListener != null) {
            int amount = reward.getAmount();
            String label = reward.getLabel();
            // A null label becomes an empty string, so the listener gets no null reward type from
            // this path.
            if (label == null) {
                label = "";
            }
            adEventListener.onUserRewarded(amount, label);
        }
    }
}
