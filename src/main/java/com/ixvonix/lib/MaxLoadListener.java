/*
 * Passes the load outcome of a MAX interstitial to its InterstitialUnit and to an optional
 * AdEventListener. A failure goes to the unit's handleLoadFailure with the error message. A
 * success is reported to the callback first and then recorded on the unit with markLoaded. The
 * display, click and hide methods only check their arguments; show replaces this listener with a
 * MaxShowListener before those events arrive.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.ixvonix.lib.AdManager.AdEventListener;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class MaxLoadListener implements MaxAdListener {
    public final InterstitialUnit unit;
    public final Activity activity;
    public final AdEventListener callback;

    public MaxLoadListener(Activity activity, AdEventListener adEventListener, InterstitialUnit interstitialUnit) {
        this.unit = interstitialUnit;
        this.activity = activity;
        this.callback = adEventListener;
    }


    @Override
    public final void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        // Only getMessage of the error is passed on, together with the callback, so
        // handleLoadFailure decides whether and how the caller hears of the failure.
        this.unit.handleLoadFailure(this.activity, error.getMessage(), this.callback);
    }

    @Override
    public final void onAdLoaded(@NotNull MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        AdEventListener adEventListener = this.callback;
        if (adEventListener != null) {
            adEventListener.onAdLoaded(maxAd);
        }
        // Runs after the callback has been notified, and runs even when no callback was given, so
        // the unit is marked loaded either way.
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
}
