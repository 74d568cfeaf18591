/*
 * Receives the outcome of an Amazon ad bid made for an AppLovin MAX interstitial. Either outcome
 * is stored on the owner's MaxInterstitialAd as a local extra parameter: the response under
 * "amazon_ad_response" or the error under "amazon_ad_error". The owner's reloadAd is then called,
 * so a load is requested whether the bid succeeded or failed.
 */
package com.ixvonix.lib;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.ads.MaxInterstitialAd;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdCallback implements DTBAdCallback {
    public final AppLovinInterstitialAd owner;

    public InterstitialAdCallback(AppLovinInterstitialAd appLovinInterstitialAd) {
        this.owner = appLovinInterstitialAd;
    }

    @Override
    public final void onFailure(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        MaxInterstitialAd interstitialAd = this.owner.interstitialAd;
        // The owner must have created its interstitial before a bid returns; otherwise an
        // UninitializedPropertyAccessException is thrown and nothing is reloaded.
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        interstitialAd.setLocalExtraParameter("amazon_ad_error", adError);
        this.owner.reloadAd();
    }

    @Override
    public final void onSuccess(@NotNull DTBAdResponse dtbAdResponse) {
        Intrinsics.checkNotNullParameter(dtbAdResponse, "dtbAdResponse");
        MaxInterstitialAd interstitialAd = this.owner.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        interstitialAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse);
        this.owner.reloadAd();
    }
}
