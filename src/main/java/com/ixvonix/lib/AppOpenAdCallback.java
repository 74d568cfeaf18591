/*
 * Reacts to the full-screen events of an app-open ad for one ad unit. It keeps the shared
 * AppOpenManager's cache and isShowingAd flag up to date, and it forwards each event to an
 * optional AdController.Callback. When the ad is dismissed, the cached entry is dropped and a new
 * load for the same unit is started before the listener is told.
 */
package com.ixvonix.lib;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norsalix.art.ad.AppOpenManager;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final String adUnitId;
    public final AppOpenManager manager;
    public final AdController.Callback listener;

    public AppOpenAdCallback(AppOpenManager manager, String adUnitId, AdController.Callback listener) {
        this.manager = manager;
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.manager.adCache.remove(this.adUnitId);
        this.manager.isShowingAd = false;
        this.manager.loadAd(null, this.adUnitId);
        AdController.Callback listenerCopy = this.listener;

        // A null listener is allowed: the manager's state still changes and only the notification
        // is skipped.
        if (listenerCopy != null) {
            listenerCopy.onAdDismissed();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NotNull AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        AdController.Callback listenerCopy = this.listener;

        // Only the error's message text reaches the listener, and isShowingAd is left as it was.
        if (listenerCopy != null) {
            listenerCopy.onAdFailed(adError.getMessage());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.manager.isShowingAd = true;
        AdController.Callback listenerCopy = this.listener;
        if (listenerCopy != null) {
            listenerCopy.onAdShown();
        }
    }
}
