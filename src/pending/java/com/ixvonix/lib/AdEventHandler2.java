/*
 * Combines the ad load listener and the ad present listener into one interface, redeclaring their
 * six callbacks so one implementation receives the load, failure, show, click and expiry events.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalAdPresentListener;
import io.bidmachine.utils.BMError;

public interface AdEventHandler2 extends AdLoadListener2, InternalAdPresentListener {
    @Override
    void onAdClicked();

    @Override
    void onAdExpired();

    @Override
    void onAdLoadFailed(@NonNull BMError bMError);

    @Override
    void onAdLoaded(@NonNull InternalAd internalAd);

    @Override
    void onAdShowFailed(@NonNull BMError bMError);

    @Override
    void onAdShown();
}
