/*
 * Adapts VAST request results to a BidMachine fullscreen ad callback. A successful load calls
 * onAdLoaded, and a failure is reported either as expiry or as a mapped BidMachine error.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.explorestack.iab.IabError;
import com.explorestack.iab.vast.VastRequest;
import com.explorestack.iab.vast.VastRequestListener;

import io.bidmachine.unified.UnifiedFullscreenAdCallback;
import io.bidmachine.utils.IabUtils;

public final class VastToBidMachineListener implements VastRequestListener {

    @NonNull
    private final UnifiedFullscreenAdCallback callback;

    public VastToBidMachineListener(@NonNull UnifiedFullscreenAdCallback unifiedFullscreenAdCallback) {
        this.callback = unifiedFullscreenAdCallback;
    }

    @Override
    public void onVastLoadFailed(@NonNull VastRequest vastRequest, @NonNull IabError iabError) {
        // Error code 6 is reported as expiry instead of a load failure, and every other code goes
        // through IabUtils.mapError.
        if (iabError.getCode() == 6) {
            this.callback.onAdExpired();
        } else {
            this.callback.onAdLoadFailed(IabUtils.mapError(iabError));
        }
    }

    @Override
    public void onVastLoaded(@NonNull VastRequest vastRequest) {
        this.callback.onAdLoaded();
    }
}
