/*
 * A BidMachine banner ad type. It builds its view ad object from whichever network adapter the SDK
 * selects, and sizes it from the request. It hands the SDK the Banner ads type so that requests
 * and adapters are matched to banners.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdListener;
import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.ViewAd;
import io.bidmachine.ViewAdObject;
import io.bidmachine.banner.BannerRequest;
import io.bidmachine.banner.BannerSize;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;

public final class BannerAd
extends ViewAd<BannerAd, BannerRequest, ViewAdObject<BannerRequest, UnifiedBannerAd, UnifiedBannerAdRequestParams>, UnifiedBannerAdRequestParams, AdListener<BannerAd>> {
    public BannerAd(@NonNull Context context) {
        super(context, AdsType.Banner);
    }

    @Override
    public ViewAdObject<BannerRequest, UnifiedBannerAd, UnifiedBannerAdRequestParams> createAdObject(@NonNull ContextProvider contextProvider, @NonNull BannerRequest bannerRequest, @NonNull NetworkAdapter networkAdapter, @NonNull AdObjectParams adObjectParams, @NonNull AdProcessCallback adProcessCallback) {
        // The adapter may not support banners. Returning null then produces no ad object for that
        // network.
        UnifiedBannerAd unifiedBannerAd = networkAdapter.createBanner();
        if (unifiedBannerAd == null) {
            return null;
        }
        ViewAdObject<BannerRequest, UnifiedBannerAd, UnifiedBannerAdRequestParams> viewAdObject = new ViewAdObject<BannerRequest, UnifiedBannerAd, UnifiedBannerAdRequestParams>(contextProvider, adProcessCallback, bannerRequest, adObjectParams, unifiedBannerAd);
        // The width and height come from the request's banner size, so the rendered view matches
        // the size that was requested.
        BannerSize bannerSize = bannerRequest.getSize();
        viewAdObject.setWidth(bannerSize.width);
        viewAdObject.setHeight(bannerSize.height);
        return viewAdObject;
    }
}
