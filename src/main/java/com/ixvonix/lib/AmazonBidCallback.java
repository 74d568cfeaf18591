/*
 * Takes the outcome of an Amazon bid request for an interstitial and attaches it to the MAX
 * interstitial as a local extra parameter: the bid response on success, the error on failure.
 * Either way it then calls loadAd on the owning InterstitialUnit, so a failed bid still lets the
 * mediated ad load, only without the Amazon response.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AmazonBidCallback implements DTBAdCallback {
    public final MaxInterstitialAd ad;
    public final InterstitialUnit unit;
    public final Activity activity;


    public AmazonBidCallback(MaxInterstitialAd maxInterstitialAd, InterstitialUnit interstitialUnit, Activity activity) {
        this.ad = maxInterstitialAd;
        this.unit = interstitialUnit;
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // The extra must be set before loadAd below, since the MAX load it starts is what can read
        // it.
        this.ad.setLocalExtraParameter("amazon_ad_error", adError);
        this.unit.loadAd(this.activity);
    }

    @Override
    public final void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
        Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        this.ad.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        this.unit.loadAd(this.activity);
    }
}
