/*
 * Turns AppLovin MAX banner events into AdManager.LoadListener calls. A load passes the MaxAdView
 * itself as the loaded object, and a failure passes a text message naming the ad unit and the
 * error. The first constructor reports to a slot's AdLoadCallback; the second builds its own
 * listener that only makes the view visible. Events arriving once the context is no longer valid
 * are dropped, and only load and load-failure events do anything beyond parameter checks.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.ixvonix.lib.AdEventLog;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AnalyticsSender;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.StringBuilderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AdManager.LoadListener listener;
    public final MaxAdView adView;
    public final Context context;

    /**
     * Used for loader slots: this MaxAdView is what the slot later receives as its ad, which is
     * how AdLoader.destroyAll can recognise and destroy it.
     */
    public MaxBannerListener(Context context, AdLoadCallback callback, MaxAdView maxAdView) {
        this.context = context;
        this.listener = callback;
        this.adView = maxAdView;
    }

    /**
     * For the MAX view of a banner slot, already placed in the slot and hidden: a load shows it.
     */
    public MaxBannerListener(AdmobNativeBannerView bannerView, Context context) {
        this.context = context;
        this.adView = bannerView.getMaxAdView();
        // Failures are ignored here, so the view simply stays hidden. On load the object passed is
        // this.adView, which is a View, so the cast holds.
        this.listener = new AdManager.LoadListener() {
            @Override
            public void onLoadFailed(@Nullable String str) {
            }

            @Override
            public void onLoaded(@Nullable Object obj) {
                ((View) obj).setVisibility(View.VISIBLE);
            }
        };
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoaded(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // When ContextUtils.isValid rejects the stored context, the event is ignored and no
        // listener is told, so a slot waiting on it stays in the loading state.
        if (!ContextUtils.isValid(this.context)) {
            return;
        }
        if (DebugConfig.isDebug) {
            AdEventLog.logSuccess(StringBuilderUtils.create("max banner ").append(ad.getAdUnitId()).toString());
        }
        // Analytics are sent on every successful load, whether or not debug is on, before the
        // listener is checked.
        AnalyticsSender.send();
        AdManager.LoadListener loadListener = this.listener;
        if (loadListener == null) {
            return;
        }
        loadListener.onLoaded(this.adView);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdHidden(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        // Same context check as for loads, so a failure after the context is gone is never
        // reported.
        if (!ContextUtils.isValid(this.context)) {
            return;
        }
        if (DebugConfig.isDebug) {
            AdEventLog.logFailure("max banner " + adUnitId);
        }
        AdManager.LoadListener loadListener = this.listener;
        if (loadListener == null) {
            return;
        }
        // For ad unit abc the message reads "max abc, err:" followed by the MaxError's string
        // form.
        loadListener.onLoadFailed("max " + adUnitId + ", err:" + error);
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdClicked(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayFailed(@NotNull MaxAd ad, @NotNull MaxError error) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public void onAdCollapsed(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public void onAdExpanded(@NotNull MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
    }
}
