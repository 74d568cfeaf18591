/*
 * Relays banner events to an optional callback and keeps the shared SmaatoBanners.loadedBanners
 * map, keyed by ad unit id, in step. A successful load stores the view. A failed load or a TTL
 * expiry destroys and removes whatever view is cached for that id. With a null callback, only the
 * map is updated.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdLoadCallback;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BannerViewListener implements BannerView.EventListener {
    public final NativeAdManager.AdCallback listener;
    public final String adUnitId;

    public BannerViewListener(AdLoadCallback adLoadCallback, String adUnitId) {
        this.adUnitId = adUnitId;
        this.listener = adLoadCallback;
    }

    @Override
    public final void onAdClicked(@NotNull BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        NativeAdManager.AdCallback callback = this.listener;
        if (callback != null) {
            callback.onClick();
        }
    }

    @Override
    public final void onAdFailedToLoad(@NotNull BannerView bannerView, @NotNull BannerError bannerError) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        Intrinsics.checkNotNullParameter(bannerError, "bannerError");
        // Builds the failure message as the unit id, a space, then the error's text, for example
        // "unit42 <error>".
        StringBuilder sb = new StringBuilder();
        sb.append(this.adUnitId);
        sb.append(" ");
        sb.append(bannerError);
        NativeAdManager.AdCallback callback = this.listener;
        if (callback != null) {
            callback.onFail(sb.toString());
        }
        // The view destroyed here is the cached one, which need not be the bannerView argument.
        // The entry is removed even when nothing was cached.
        BannerView cachedView = SmaatoBanners.loadedBanners.get(this.adUnitId);
        if (cachedView != null) {
            cachedView.destroy();
        }
        SmaatoBanners.loadedBanners.remove(this.adUnitId);
    }

    @Override
    public final void onAdImpression(@NotNull BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        NativeAdManager.AdCallback callback = this.listener;
        if (callback != null) {
            callback.onImpression();
        }
    }

    @Override
    public final void onAdLoaded(@NotNull BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        // Stored before the callback runs, so the callback already finds the view cached. A later
        // load for the same id replaces the entry without destroying the earlier view.
        SmaatoBanners.loadedBanners.put(this.adUnitId, bannerView);
        NativeAdManager.AdCallback callback = this.listener;
        if (callback != null) {
            callback.onLoad(bannerView);
        }
    }

    @Override
    public final void onAdTTLExpired(@NotNull BannerView bannerView) {
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        NativeAdManager.AdCallback callback = this.listener;
        if (callback != null) {
            callback.onFail(this.adUnitId + " onAdTTLExpired");
        }
        BannerView cachedView = SmaatoBanners.loadedBanners.get(this.adUnitId);
        if (cachedView != null) {
            cachedView.destroy();
        }
        SmaatoBanners.loadedBanners.remove(this.adUnitId);
    }
}
