/*
 * Relays fullscreen ad events from an internal ad to the UnifiedFullscreenAdCallback held by the
 * base listener. When the internal ad finishes loading, it is stored on the GamFullscreenAd given
 * at construction before the load is reported, so both objects must be supplied together.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.unified.UnifiedFullscreenAdCallback;

public class GamFullscreenAdPresentListener<InternalAdType extends InternalFullscreenAd> extends BaseGamAdListener<InternalAdType, UnifiedFullscreenAdCallback> implements InternalFullscreenAdPresentListener {

    @NonNull
    private final GamFullscreenAd gamFullscreenAd;

    public GamFullscreenAdPresentListener(@NonNull UnifiedFullscreenAdCallback callback, @NonNull GamFullscreenAd gamFullscreenAd) {
        super(callback);
        this.gamFullscreenAd = gamFullscreenAd;
    }

    @Override
    public void onAdClosed() {
        ((UnifiedFullscreenAdCallback) getCallback()).onAdClosed();
    }

    /**
     * Completion is reported upstream as onAdFinished.
     */
    @Override
    public void onAdComplete() {
        ((UnifiedFullscreenAdCallback) getCallback()).onAdFinished();
    }

    @Override
    public void onAdLoaded(@NonNull InternalAdType internalFullscreenAd) {
        // Stored before onAdLoaded fires, so code reacting to that callback already finds the ad
        // on gamFullscreenAd.
        this.gamFullscreenAd.internalFullscreenAd = internalFullscreenAd;
        ((UnifiedFullscreenAdCallback) getCallback()).onAdLoaded();
    }
}
