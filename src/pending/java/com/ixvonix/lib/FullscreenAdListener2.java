/*
 * Joins the GAM ad load callback and the fullscreen present listener into one interface, declaring
 * every callback again so a single implementor receives load, failure, expiry, show, click,
 * completion and close events.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public interface FullscreenAdListener2 extends GamAdLoadCallback, InternalGAMFullscreenAdPresentListener {

    @Override
    void onAdLoaded(@NonNull InternalGAMAd ad);

    @Override
    void onAdLoadFailed(@NonNull BMError error);

    @Override
    void onAdExpired();

    @Override
    void onAdShown();

    @Override
    void onAdShowFailed(@NonNull BMError error);

    @Override
    void onAdClosed();

    @Override
    void onAdClicked();

    @Override
    void onAdComplete();
}
