/*
 * Relays banner ad callbacks from an AdListener to a BannerListener. Each override first calls the
 * base AdListener method and then forwards the event to listener. On a failed load, it also
 * detaches the AdView from its container's ViewGroup before reporting the error code and message.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdAdapter extends BaseAdapter {
    public final BannerContainer container;

    public final BannerListener listener;
    /**
     * This initializer runs before the constructor body assigns listener and container. The
     * callbacks read both fields only when they fire, so they see the assigned values.
     */
    public final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            BannerAdAdapter.this.listener.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            BannerAdAdapter.this.listener.onAdClosed();
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            BannerContainer bannerContainer = BannerAdAdapter.this.container;
            ViewGroup viewGroup = bannerContainer.viewGroup;
            AdView adView = bannerContainer.adView;
            // Both container fields are read at failure time, and the view is removed only when
            // both are non-null.
            if (viewGroup != null && adView != null) {
                viewGroup.removeView(adView);
            }
            BannerAdAdapter.this.listener.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            BannerAdAdapter.this.listener.onAdImpression();
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            BannerAdAdapter.this.listener.onAdLoaded();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            BannerAdAdapter.this.listener.onAdOpened();
        }
    };

    public BannerAdAdapter(ScarBannerAdHandler scarBannerAdHandler, BannerContainer bannerContainer) {
        super(0);
        // The handler is stored as the BannerListener that receives every relayed event, so
        // ScarBannerAdHandler must implement it.
        this.listener = scarBannerAdHandler;
        this.container = bannerContainer;
    }
}
