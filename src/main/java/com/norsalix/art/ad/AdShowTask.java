/*
 * Runs one preload for a placement. The ad loader calls requestLoad for each candidate RewardTask;
 * requestLoad picks a loading path from the ordinal of the task's type and reports back through
 * the given callback. onAdLoaded or onFail then records the overall outcome. The activity supplies
 * the application for app-open loads and the context for rewarded loads, forceLoad affects only
 * the rewarded path, and placement only decides the analytics event name.
 */
package com.norsalix.art.ad;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ixvonix.lib.AppContext;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.AdLog;
import com.ixvonix.lib.InterstitialLoadCallback;
import com.ixvonix.lib.LogUtils;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.RewardedLoadCallback;
import com.ixvonix.lib.StringConcat;
import com.norsalix.art.PaintingApplication;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AdShowTask implements AdLoader.AdLoadListener {

    public final Activity activity;
    public final boolean forceLoad;
    public final String placement;

    @Override
    public final void onAdLoaded(@Nullable Object adObject, @Nullable RewardTask wrapper) {
        // The wrapper may be null here, so its id and type are read defensively, with type 0 used
        // for the name when it is absent.
        AppLog.debug(AdManager.TAG, "preLoadAd onSuccess " + (wrapper != null ? wrapper.adId : null) + ' ' + StringConcat.adTypeName(wrapper != null ? wrapper.type : 0));

        String suffix = AdManager.getAdSuffix(this.placement);
        // A placement without a suffix logs nothing. With a suffix such as "Game", the event name
        // is built from "Inter", "Game" and "_Request", and the event carries result=success and
        // adType=admob.
        if (suffix != null) {
            String eventName = LogUtils.concat3("Inter", suffix, "_Request");
            Bundle bundle = new Bundle();
            bundle.putString("result", "success");
            bundle.putString("adType", "admob");
            EventLogger.logEvent(bundle, eventName);
        }
    }

    @Override
    public final void requestLoad(@Nullable RewardTask wrapper, @Nullable AdLoadCallback callback) {
        AppLog.debug(AdManager.TAG, "preLoadAd startLoading " + (wrapper != null ? wrapper.adId : null) + ' ' + StringConcat.adTypeName(wrapper != null ? wrapper.type : 0));
        PaintingApplication paintingApplication = null;
        if (wrapper == null) {
            callback.onAdFailed("No ad wrapper");
            return;
        }
        // Ordinals without a case, such as 4, 6 or 7, start no load and never call the callback.
        switch (BundleFactory.ordinal(wrapper.type)) {
            case 1: {
                Application application = this.activity.getApplication();
                // Only a PaintingApplication holds an AppOpenManager. For any other application,
                // or when its appOpenManager is null, this branch ends without calling the
                // callback.
                if (application instanceof PaintingApplication) {
                    paintingApplication = (PaintingApplication) application;
                }

                if (paintingApplication != null) {
                    String adId = wrapper.adId;
                    Intrinsics.checkNotNullParameter(adId, "adId");
                    AppOpenManager appOpenManager = paintingApplication.appOpenManager;
                    if (appOpenManager != null) {
                        // preloadAd starts a request only when AppOpenManager.isAdFresh finds no
                        // fresh cached ad for this id.
                        appOpenManager.preloadAd(callback, adId);
                    }
                }
                break;
            }
            case 2: {
                // The last argument is false here and true on the ordinal 8 path, which also holds
                // the manager's lock.
                NativeAdManager.instance.requestAd(AppContext.getContext(), wrapper.adId, false);
                break;
            }
            case 3: {
                new Bundle();
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n//            \u2026                 .build()");
                NativeAdManager manager = NativeAdManager.instance;
                Context context = AppContext.getContext();
                String adId = wrapper.adId;
                // An empty id is only logged under the MADAdController tag, and the callback is
                // not called.
                if (!TextUtils.isEmpty(adId)) {
                    // With ads switched off globally, the manager is told and the callback fails
                    // with "Ad Not Enabled" before any load starts.
                    if (!DebugConfig.adsEnabled) {
                        manager.onAdsDisabled();
                        callback.onAdFailed("Ad Not Enabled");
                    } else if (!TextUtils.isEmpty(adId)) {
                        // An interstitial already cached in the manager under this id goes to the
                        // callback at once. Otherwise InterstitialLoadCallback receives the load
                        // result together with the manager, the callback and the id.
                        InterstitialAd interstitialAd = (InterstitialAd) manager.interstitialAds.get(adId);
                        if (interstitialAd != null) {
                            callback.onAdLoaded(interstitialAd);
                        } else {
                            InterstitialAd.load(context.getApplicationContext(), adId, adRequest, new InterstitialLoadCallback(manager, callback, adId));
                        }
                    } else {
                        callback.onAdFailed("context or admob_ad_unit_id is null");
                    }
                } else {
                    Log.e("MADAdController", "preLoadInterstitialAd: " + adId);
                }
                break;
            }
            case 5: {
                new Bundle();
                AdRequest adRequest = new AdRequest.Builder().build();
                Intrinsics.checkNotNullExpressionValue(adRequest, "Builder()\n//            \u2026                 .build()");
                NativeAdManager manager = NativeAdManager.instance;
                Activity activity = this.activity;
                String adId = wrapper.adId;
                boolean force = this.forceLoad;
                // forceLoad lets a rewarded load go ahead even when ads are disabled: adsEnabled
                // false with forceLoad true still calls RewardedAd.load. Without forceLoad, the
                // callback fails with a message naming the id.
                if (!DebugConfig.adsEnabled && !force) {
                    callback.onAdFailed("No need to load ad " + adId);
                } else {
                    RewardedAd.load(activity, adId, adRequest, new RewardedLoadCallback(activity, callback, manager, adId));
                    if (DebugConfig.debugLogging) {
                        AdLog.debug("rv " + adId);
                    }
                }
                break;
            }
            case 8: {
                NativeAdManager manager = NativeAdManager.instance;
                Context context = AppContext.getContext();
                String adId = wrapper.adId;
                // The request runs while holding the manager's monitor, so it cannot interleave
                // with other code synchronized on the same NativeAdManager instance. An empty id
                // makes it a no-op that calls no callback.
                synchronized (manager) {
                    if (!TextUtils.isEmpty(adId)) {
                        manager.requestAdLocked(context, adId, true);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onFail() {
        AppLog.debug(AdManager.TAG, "preLoadAd onFail no ad loaded");

        // Mirrors onAdLoaded under the same event name, with result=fail.
        String suffix = AdManager.getAdSuffix(this.placement);
        if (suffix != null) {
            String eventName = LogUtils.concat3("Inter", suffix, "_Request");
            Bundle bundle = new Bundle();
            bundle.putString("result", "fail");
            bundle.putString("adType", "admob");
            EventLogger.logEvent(bundle, eventName);
        }
    }

    /**
     * All fields are final, so one task serves a single placement and a single forceLoad choice.
     */
    public AdShowTask(Activity activity, boolean forceLoad, String placement) {
        this.activity = activity;
        this.forceLoad = forceLoad;
        this.placement = placement;
    }
}
