/*
 * Drives one AppLovin MAX interstitial for an ad unit. loadAd creates the MaxInterstitialAd bound
 * to an activity, attaches the internal listener and a revenue listener, and starts a load. The
 * nested listener logs analytics, retries failed loads with growing delays, and reloads after the
 * ad is hidden or fails to display. show attaches the caller's callback before showing. show and
 * reloadAd need loadAd to have created the ad first, otherwise they throw
 * UninitializedPropertyAccessException.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.ad.AdManager;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AppLovinInterstitialAd extends BaseInterstitialAd {

    /**
     * One listener per wrapper, created in the constructor and attached to each new
     * MaxInterstitialAd by loadAd.
     */
    @NotNull
    public final InterstitialLoadListener adListener;
    /**
     * Used only to look up the analytics suffix; the unit actually loaded is the one passed to
     * loadAd, which may differ.
     */
    @NotNull
    public final String adUnitId;
    /**
     * Count of consecutive load failures; it drives the retry delay and is reset to 0 on a
     * successful load.
     */
    public double retryAttempt;
    public boolean shouldReloadOnHide;
    /**
     * Null until loadAd creates it; loadAd replaces it with a new instance whenever it does not
     * return early.
     */
    public MaxInterstitialAd interstitialAd;

    /**
     * Reads and updates its owner's state: it bumps or resets retryAttempt, and it calls reloadAd
     * on the owner.
     */
    public static final class InterstitialLoadListener implements MaxAdListener {
        final AppLovinInterstitialAd owner;

        InterstitialLoadListener(AppLovinInterstitialAd owner) {
            this.owner = owner;
        }

        @Override
        public final void onAdClicked(@NotNull MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            AdManager adManager = AdManager.INSTANCE;
            String unitId = this.owner.adUnitId;
            adManager.getClass();
            String adSuffix = AdManager.getAdSuffix(unitId);
            // Events are logged only when the unit id maps to a suffix; for other units the click
            // is ignored.
            if (adSuffix != null) {
                String eventName = LogUtils.concat3("Inter", adSuffix, "_Click");
                Bundle bundle = BundleFactory.bundleOf("adType", "max");
                Unit unit = Unit.INSTANCE;
                EventLogger.logEvent(bundle, eventName);
            }
        }

        @Override
        public final void onAdDisplayFailed(@NotNull MaxAd maxAd, @NotNull MaxError maxError) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            Intrinsics.checkNotNullParameter(maxError, "error");
            // Reloads at once, with no backoff and no change to retryAttempt.
            this.owner.reloadAd();
        }

        @Override
        public final void onAdDisplayed(@NotNull MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            AdManager adManager = AdManager.INSTANCE;
            String unitId = this.owner.adUnitId;
            adManager.getClass();
            String adSuffix = AdManager.getAdSuffix(unitId);
            if (adSuffix != null) {
                String eventName = LogUtils.concat3("Inter", adSuffix, "_Show");
                Bundle bundle = BundleFactory.bundleOf("adType", "max");
                Unit unit = Unit.INSTANCE;
                EventLogger.logEvent(bundle, eventName);
            }
        }

        @Override
        public final void onAdHidden(@NotNull MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "ad");
            // Set true by the constructor, so by default each close triggers a request for the
            // next ad.
            if (this.owner.shouldReloadOnHide) {
                this.owner.reloadAd();
            }
        }

        @Override
        public final void onAdLoadFailed(@NotNull String adUnitId, @NotNull MaxError maxError) {
            Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
            Intrinsics.checkNotNullParameter(maxError, "error");
            AppLovinInterstitialAd appLovinInterstitialAd = this.owner;
            // Incremented before the delay is computed, so the delays run 2 s, 4 s, 8 s, 16 s for
            // failures 1 to 4, with no upper cap.
            appLovinInterstitialAd.retryAttempt = appLovinInterstitialAd.retryAttempt + 1.0d;
            // exponential backoff before retrying the load
            long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, this.owner.retryAttempt));
            // A Handler created this way uses the calling thread's Looper, so the delayed task
            // runs on the thread that delivered the failure.
            Handler handler = new Handler();
            AppLovinInterstitialAd appLovinInterstitialAd2 = this.owner;
            handler.postDelayed(new UiTaskRunnable(appLovinInterstitialAd2, 20), millis);
            AdManager adManager = AdManager.INSTANCE;
            String unitId = this.owner.adUnitId;
            adManager.getClass();
            String adSuffix = AdManager.getAdSuffix(unitId);
            if (adSuffix != null) {
                String eventName = LogUtils.concat3("Inter", adSuffix, "_Request");
                // The fail and success outcomes share the "_Request" event name and are told apart
                // by the result argument, "fail" here and "success" on load.
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "fail", "adType", "max");
                Unit unit = Unit.INSTANCE;
                EventLogger.logEvent(bundle, eventName);
            }
            // Extra debug logging, only while the showAdId flag is set.
            if (SaveFileRegistry.showAdId) {
                AdDebugLog.logFailure(FileUtils.newStringBuilder("in ").append(this.owner.getName()).toString());
            }
        }

        @Override
        public final void onAdLoaded(@NotNull MaxAd maxAd) {
            Intrinsics.checkNotNullParameter(maxAd, "maxAd");
            // Restarts the backoff, so the next failure waits 2 s again.
            this.owner.retryAttempt = 0.0d;
            AdManager adManager = AdManager.INSTANCE;
            String unitId = this.owner.adUnitId;
            adManager.getClass();
            String adSuffix = AdManager.getAdSuffix(unitId);
            if (adSuffix != null) {
                String eventName = LogUtils.concat3("Inter", adSuffix, "_Request");
                Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("result", "success", "adType", "max");
                Unit unit = Unit.INSTANCE;
                EventLogger.logEvent(bundle, eventName);
            }
        }
    }

    /**
     * The ad object itself is created later, by loadAd; only the listener exists after
     * construction.
     */
    public AppLovinInterstitialAd(@NotNull String adUnitId) {
        this.adUnitId = adUnitId;
        this.shouldReloadOnHide = true;
        this.adListener = new InterstitialLoadListener(this);
    }

    @Override
    public final void show(@Nullable NativeAdManager.Callback2 cb) {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        // setListener replaces the internal InterstitialLoadListener on this instance, so its
        // retry, reload and analytics handling no longer runs for this ad object.
        maxInterstitialAd.setListener(new CallbackAdListener(cb));
        MaxInterstitialAd maxInterstitialAd2 = this.interstitialAd;
        if (maxInterstitialAd2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        maxInterstitialAd2.showAd();
        if (SaveFileRegistry.showAdId) {
            AdDebugLog.logShow(FileUtils.newStringBuilder("in ").append(getName()).toString());
        }
        AnalyticsSender.onInterstitialShown();
        PaintingApplication.ApplicationHolder companion = PaintingApplication.companion;
    }

    public final void loadAd(@NotNull Activity activity, @NotNull String unitId) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        boolean ready = false;
        // A missing ad counts as not ready, so the first call always falls through to create one.
        if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
            ready = true;
        }
        if (ready) {
            MaxInterstitialAd maxInterstitialAd2 = this.interstitialAd;
            if (maxInterstitialAd2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
                throw null;
            }
            // A ready ad bound to the same activity is kept as is. A ready ad bound to a different
            // activity is replaced by a new one tied to the new activity.
            if (Intrinsics.areEqual(maxInterstitialAd2.getActivity(), activity)) {
                return;
            }
        }
        // A blank unit id leaves any existing ad and listener untouched.
        if (StringUtils.isBlank(unitId)) {
            return;
        }
        MaxInterstitialAd ad = new MaxInterstitialAd(unitId, activity);
        this.interstitialAd = ad;
        // Records the unit actually in use; this may differ from adUnitId, which analytics keep
        // using.
        currentAdUnitId = unitId;
        ad.setListener(this.adListener);
        MaxInterstitialAd maxInterstitialAd3 = this.interstitialAd;
        if (maxInterstitialAd3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        // Attached for each new instance, because a replaced ad does not carry its listeners over.
        maxInterstitialAd3.setRevenueListener(RevenueAccumulator.getAdRevenueListener());
        DTBAdRequest request = new DTBAdRequest();
        if ("".length() == 0) {
            reloadAd();
            return;
        }
        request.setSizes(new DTBAdSize.DTBInterstitialAdSize(""));
        request.loadAd(new InterstitialAdCallback(this));
    }

    public final void reloadAd() {
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd != null) {
            // Starts another load on the existing instance; the outcome arrives later through
            // whichever listener is currently attached.
            maxInterstitialAd.loadAd();
            if (SaveFileRegistry.showAdId) {
                AdDebugLog.logRequest(FileUtils.newStringBuilder("in ").append(getName()).toString());
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }

    @Override
    public final boolean isReady() {
        // Unlike show and reloadAd, this check reports false instead of throwing when loadAd has
        // not created the ad yet.
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd == null) {
            return false;
        }
        if (maxInterstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
        return maxInterstitialAd.isReady();
    }
}
