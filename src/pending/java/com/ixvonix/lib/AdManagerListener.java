/*
 * Forwards ad view events from the Google Mobile Ads AdListener to a load callback and keeps the
 * manager's per-key bookkeeping in step. On success the pending view for the key moves to the
 * loaded map with state LOADED. On failure the pending view and its state are dropped. Load-state
 * changes happen under the manager's shared lock, while the view maps are changed outside it.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.norsalix.art.ad.AdLoadCallback;

public final class AdManagerListener extends AdListener {
    public final NativeAdManager.Callback2 callback;

    public final String adKey;

    public final AdManagerAdView adView;

    public final NativeAdManager manager;

    public AdManagerListener(NativeAdManager nativeAdManager, AdLoadCallback loadCallback, String adKey, AdManagerAdView adManagerAdView) {
        this.manager = nativeAdManager;
        this.callback = loadCallback;
        this.adKey = adKey;
        this.adView = adManagerAdView;
    }

    @Override
    public final void onAdClicked() {
        this.callback.onClicked();
    }

    @Override
    public final void onAdClosed() {
        this.callback.onClosed();
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Cleanup runs only while a request for this key is still pending.
        if (this.manager.pendingViews.get(this.adKey) != null) {
            synchronized (NativeAdManager.LOCK) {
                this.manager.loadStates.remove(this.adKey);
            }
            this.manager.pendingViews.remove(this.adKey);
        }
        // The callback gets the SDK error code as text, e.g. "Error code: 2".
        this.callback.onFailed(new StringBuilder("Error code: ").append(loadAdError.getCode()).toString());
    }

    @Override
    public final void onAdImpression() {
        this.callback.onImpression();
    }

    @Override
    public final void onAdLoaded() {
        // With ads switched off globally, the loaded ad is not passed on and the callback sees a
        // failure instead.
        if (!AdsFlags.adsEnabled) {
            this.manager.handleAdsDisabled();
            this.callback.onFailed("Ad Not Enabled");
            return;
        }
        AdManagerAdView loadedView = (AdManagerAdView) this.manager.pendingViews.remove(this.adKey);
        // If nothing is pending for the key, for example after a failure already removed it, no
        // callback fires.
        if (loadedView != null) {
            this.manager.loadedViews.put(this.adKey, loadedView);
            synchronized (NativeAdManager.LOCK) {
                this.manager.loadStates.put(this.adKey, NativeAdManager.AdState.LOADED);
            }
            this.callback.onLoaded(this.adView);
        }
    }

    @Override
    public final void onAdOpened() {
        this.callback.onOpened();
    }
}
