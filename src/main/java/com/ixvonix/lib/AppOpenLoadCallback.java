package com.ixvonix.lib;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norsalix.art.ad.AppOpenManager;

import java.util.Date;

/**
 * Load callback of one app-open ad request: a loaded ad goes into the manager's cache under its ad
 * unit id; either outcome is passed on to the caller's listener, if any.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public final String adId;
    public final AdController.Callback listener;

    public AppOpenLoadCallback(AppOpenManager manager, String adId, AdController.Callback listener) {
        this.manager = manager;
        this.adId = adId;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        // Keyed by ad unit id; the entry keeps the load time in epoch milliseconds.
        manager.adCache.put(adId, new AdCacheEntry(ad, new Date().getTime()));
        // The ad is cached even when no listener was given.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        if (listener != null) {
            // Only the error's message reaches the listener; the error code is not passed on.
            listener.onAdFailed(error.getMessage());
        }
    }
}
