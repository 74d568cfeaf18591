/*
 * Banner ad adapter that builds an AdView from parsed mediation parameters and loads it. It
 * reports through a BannerAdListener that wraps the SDK callback, and onDestroy releases the view.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.ContextProvider;
import io.bidmachine.NetworkAdUnit;
import io.bidmachine.core.VisibilitySource;
import io.bidmachine.rendering.ad.view.AdView;
import io.bidmachine.rendering.model.CacheType;
import io.bidmachine.unified.UnifiedBannerAd;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.unified.UnifiedBannerAdRequestParams;
import io.bidmachine.unified.UnifiedMediationParams;

public final class BidMachineBannerAd extends UnifiedBannerAd {

    /**
     * Set by load and cleared by onDestroy, so a second onDestroy does nothing.
     */
    @Nullable
    private AdView adView;

    @Override
    public void onDestroy() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.destroy();
            this.adView = null;
        }
    }

    @Override
    public void load(@NonNull ContextProvider provider, @NonNull UnifiedBannerAdCallback callback,
            @NonNull UnifiedBannerAdRequestParams requestParams, @NonNull UnifiedMediationParams mediationParams,
            @NonNull NetworkAdUnit unit) throws Throwable {
        Context applicationContext = provider.getApplicationContext();
        AdParamsParser parser = new AdParamsParser(mediationParams);
        // Stops before creating any view when the parser finds the parameters invalid.
        if (!parser.isValid(callback)) {
            return;
        }
        // The FullLoad cache type selects VisibilitySource.BidMachine; every other cache type
        // selects VisibilitySource.All.
        callback.setVisibilitySource(parser.adParams.getCacheType() == CacheType.FullLoad ? VisibilitySource.BidMachine
                : VisibilitySource.All);
        (adView = new AdView(applicationContext, parser.adParams)).setAdViewListener(new BannerAdListener(callback));
        adView.load();
    }
}
