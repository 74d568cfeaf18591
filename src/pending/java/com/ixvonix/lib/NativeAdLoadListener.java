/*
 * Handles a loaded native ad. When ads are disabled, it notifies the manager and reports "Ad Not
 * Enabled" to the listener; otherwise it can cache the ad under adKey, attaches the paid-event
 * listener and hands the ad on.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;
import com.norsalix.art.ad.NativeAdLoadCallback;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager owner;
    public final String adKey;
    public final boolean cacheResult, enabled;
    public final NativeAdManager.Callback2 listener;

    public NativeAdLoadListener(NativeAdManager owner, NativeAdLoadCallback listener, boolean cacheResult, String adKey) {
        this.owner = owner;
        // Always false here, so the gate in onNativeAdLoaded depends only on AdsFlags.adsEnabled.
        enabled = false;
        this.listener = listener;
        this.cacheResult = cacheResult;
        this.adKey = adKey;
    }

    @Override
    public final void onNativeAdLoaded(@NonNull NativeAd ad) {
        if (!enabled && !AdsFlags.adsEnabled) {
            owner.onAdsDisabled();
            if (listener != null) {
                listener.onFailed("Ad Not Enabled");
            }
            return;
        }

        if (cacheResult) {
            owner.loadedAds.put(adKey, ad);
            // Load states are written under the shared STATE_LOCK; the ad map put just above is
            // not.
            synchronized (NativeAdManager.STATE_LOCK) {
                owner.loadStates.put(adKey, NativeAdManager.LoadState.LOADED);
            }
        }
        ad.setOnPaidEventListener(AdsFlags.paidEventListener);
        if (listener != null) {
            listener.onLoaded(ad);
        }
    }
}
