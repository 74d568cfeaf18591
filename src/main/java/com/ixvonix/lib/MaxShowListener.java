/*
 * Relays the display-phase events of a cached MAX interstitial to an optional AdEventListener and,
 * when the ad is closed, resets the unit's revenue and reloads it. Every forward checks the
 * callback for null, so a null listener only loses notifications; the reset and reload on hide
 * still happen. Load events are forwarded too, because the listener stays attached to the ad after
 * show.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixvonix.lib.AdManager.AdEventListener;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MaxShowListener implements MaxAdListener {
    public final AdEventListener callback;
    public final InterstitialUnit unit;
    public final Activity activity;

    public MaxShowListener(Activity activity, AdEventListener adEventListener, InterstitialUnit interstitialUnit) {
        this.callback = adEventListener;
        this.unit = interstitialUnit;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventListener adEventListener = this.callback;
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
    }

    @Override
    public final void onAdDisplayFailed(@NotNull MaxAd ad, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
        AdEventListener adEventListener = this.callback;
        if (adEventListener != null) {
            // Passes the MaxError's toString text, unlike MaxLoadListener, which passes only
            // getMessage.
            adEventListener.onAdFailed(error.toString());
        }
    }

    @Override
    public final void onAdDisplayed(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventListener adEventListener = this.callback;
        // One display event produces two callbacks in a fixed order: onAdShown, then
        // onAdImpression.
        if (adEventListener != null) {
            adEventListener.onAdShown();
        }
        AdEventListener adEventListener2 = this.callback;
        if (adEventListener2 != null) {
            adEventListener2.onAdImpression();
        }
    }

    @Override
    public final void onAdHidden(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventListener adEventListener = this.callback;
        if (adEventListener != null) {
            adEventListener.onAdClosed();
        }
        BaseAdUnit manager = this.unit;
        Activity activity = this.activity;
        manager.getClass();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Revenue is cleared after close and before the reload, so the next ad's total starts at
        // zero.
        manager.revenue = 0.0;
        this.unit.reload(this.activity);
    }

    @Override
    public final void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        AdEventListener adEventListener = this.callback;
        if (adEventListener != null) {
            // While this listener is attached, load failures go straight to the callback and never
            // reach the unit's handleLoadFailure.
            adEventListener.onAdFailed(error.toString());
        }
    }

    @Override
    public final void onAdLoaded(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        AdEventListener adEventListener = this.callback;
        if (adEventListener != null) {
            adEventListener.onAdLoaded(ad);
        }
    }
}
