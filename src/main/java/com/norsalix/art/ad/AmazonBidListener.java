/*
 * Receives an Amazon bid result for a MAX banner and attaches either the bid response or the error
 * to the view as a local extra parameter, then starts the MAX load. Both outcomes call loadAd, so
 * a failed bid still lets the banner load, just without an Amazon response.
 */
package com.norsalix.art.ad;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxAdView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AmazonBidListener implements DTBAdCallback {
    public final MaxAdView adView;

    public AmazonBidListener(MaxAdView maxAdView) {
        this.adView = maxAdView;
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public void onFailure(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        this.adView.setLocalExtraParameter("amazon_ad_error", adError);
        this.adView.loadAd();
    }

    @Override // com.amazon.device.ads.DTBAdCallback
    public void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
        Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        this.adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        this.adView.loadAd();
    }
}
