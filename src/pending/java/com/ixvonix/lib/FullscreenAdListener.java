/*
 * Adapts full-screen ad content callbacks to an internal present listener, forwarding clicks,
 * impressions, dismissals and show failures one-to-one, except that a dismissal produces two
 * events.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.utils.BMError;

public final class FullscreenAdListener extends FullScreenContentCallback {

    @NonNull
    private final InternalFullscreenAdPresentListener listener;

    public FullscreenAdListener(@NonNull InternalFullscreenAdPresentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    /**
     * Every dismissal reports completion first and then closing, in that order.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onAdComplete();
        listener.onAdClosed();
    }

    /**
     * The ad error is converted together with InternalUnknownError before it reaches the listener.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        listener.onAdShowFailed(GamAdUtils.toBmError(BMError.InternalUnknownError, adError));
    }

    @Override
    public void onAdImpression() {
        listener.onAdShown();
    }

}
