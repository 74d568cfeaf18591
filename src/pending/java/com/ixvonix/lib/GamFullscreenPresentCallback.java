/*
 * Forwards GAM fullscreen ad events to a BidMachine UnifiedFullscreenAdCallback. Close maps to
 * onAdClosed, complete maps to onAdFinished, and load maps to onAdLoaded, with the loaded ad
 * object ignored.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public class GamFullscreenPresentCallback<GAMAdType extends InternalGAMFullscreenAd> extends BaseGamAdListener<GAMAdType, UnifiedFullscreenAdCallback> implements InternalGAMFullscreenAdPresentListener {

    public GamFullscreenPresentCallback(@NonNull UnifiedFullscreenAdCallback callback) {
        super(callback);
    }

    @Override
    public void onAdClosed() {
        ((UnifiedFullscreenAdCallback) getCallback()).onAdClosed();
    }

    /**
     * Completion is reported under the unified callback's name onAdFinished.
     */
    @Override
    public void onAdComplete() {
        ((UnifiedFullscreenAdCallback) getCallback()).onAdFinished();
    }

    @Override
    public void onAdLoaded(@NonNull GAMAdType adType) {
        ((UnifiedFullscreenAdCallback) getCallback()).onAdLoaded();
    }
}
