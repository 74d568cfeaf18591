package com.ixvonix.lib;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norsalix.art.ad.AppOpenManager;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Per-ad-unit full-screen callback; it keeps the manager's showing flag and cache in step with the
 * ad's life cycle.
 */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final String adUnitId;
    public final AppOpenManager manager;
    public final AdHelper.Callback2 listener;

    public AppOpenAdCallback(AppOpenManager manager, String str, AdHelper.Callback2 callback2) {
        this.manager = manager;
        this.adUnitId = str;
        this.listener = callback2;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The shown ad is spent, so it is dropped from the cache before a replacement is requested
        // for the same unit.
        this.manager.loadedAds.remove(this.adUnitId);
        // Cleared before reloading so the manager no longer counts an ad as on screen.
        this.manager.isShowingAd = false;
        this.manager.loadAd(null, this.adUnitId);
        AdHelper.Callback2 listenerCopy = this.listener;

        if (listenerCopy != null) {
            listenerCopy.onAdDismissed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdHelper.Callback2 listenerCopy = this.listener;

        if (listenerCopy != null) {
            listenerCopy.onAdFailedToShow(adError.getMessage());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.manager.isShowingAd = true;
        AdHelper.Callback2 listenerCopy = this.listener;
        if (listenerCopy != null) {
            listenerCopy.onAdShown();
        }
    }
}
