/*
 * Joins BaseAdListener with the GAM ad present listener, redeclaring the ad load, show, click and
 * expiry callbacks, with their BMError failure cases, so one implementation receives all of them.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMAdPresentListener;
import io.bidmachine.utils.BMError;

public interface GamAdListener extends BaseAdListener, InternalGAMAdPresentListener {
    @Override
    void onAdClicked();

    @Override
    void onAdExpired();

    @Override
    void onAdLoadFailed(@NonNull BMError theError);

    @Override
    void onAdLoaded(@NonNull InternalGAMAd theAd);

    @Override
    void onAdShowFailed(@NonNull BMError theError);

    @Override
    void onAdShown();
}
