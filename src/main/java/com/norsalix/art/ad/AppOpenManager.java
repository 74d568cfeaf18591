/*
 * Keeps app-open ads for the application, reached through PaintingApplication's appOpenManager
 * field. Loads start through loadAd or preloadAd, and adCache is checked per ad id; a cached ad
 * counts as fresh for four hours, and a request during that window starts no new load. The
 * constructor registers the instance for activity lifecycle callbacks and as a process lifecycle
 * observer. Those callbacks keep currentActivity pointing at the most recently started or resumed
 * activity.
 */
package com.norsalix.art.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ixvonix.lib.AdCacheEntry;
import com.ixvonix.lib.AppOpenLoadCallback;
import com.ixvonix.lib.AdController;
import com.norsalix.art.PaintingApplication;

import java.util.Date;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    @Nullable
    public Activity currentActivity;
    @NotNull
    public final PaintingApplication application;
    /**
     * Insertion-ordered map from ad id to its cached entry; isAdFresh treats each entry's loadTime
     * as epoch milliseconds.
     */
    @NotNull
    public LinkedHashMap<String, AdCacheEntry> adCache;
    public boolean isShowingAd;

    public AppOpenManager(@NotNull PaintingApplication paramBaseApplication) {
        Intrinsics.checkNotNullParameter(paramBaseApplication, "application");
        this.adCache = new LinkedHashMap<>();
        this.application = paramBaseApplication;
        // Registration happens in the constructor, so each new instance adds another set of
        // activity and process callbacks.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd(@Nullable AdController.Callback callback, @NotNull String adId) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        // When a fresh ad is already cached, no request is made and the callback is not invoked.
        if (!isAdFresh(adId)) {
            // AppOpenLoadCallback receives this manager and the id along with the caller's
            // callback, so it can tie the load result to the id.
            AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, adId, callback);
            PaintingApplication application = this.application;
            AdRequest request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            // The load is given the application as its context, not currentActivity.
            AppOpenAd.load(application, adId, request, loadCallback);
        }
    }

    /**
     * The preload form of loadAd: the ad loader's listener hears how the load ended (loaded or
     * failed); showing is not part of a preload.
     */
    public final void preloadAd(@Nullable final AdManager.LoadListener listener, @NotNull String adId) {
        // A null listener becomes a null callback. Otherwise only load success and failure are
        // forwarded, and onLoaded receives null instead of the ad object.
        loadAd(listener == null ? null : new AdController.Callback() {
            @Override
            public void onAdLoaded() {
                listener.onLoaded(null);
            }

            @Override
            public void onAdFailed(@Nullable String errorMsg) {
                listener.onLoadFailed(errorMsg);
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onUserEarnedReward(@Nullable Object reward) {
            }
        }, adId);
    }

    public final boolean isAdFresh(@NotNull String adId) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        AdCacheEntry entry = (AdCacheEntry) this.adCache.get(adId);
        // a cached ad counts as fresh for four hours after loading
        return entry != null && new Date().getTime() - entry.loadTime < 14400000L;
    }

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Destroying any activity clears the reference, even one that is not current, so
        // currentActivity can be null while another activity is still on screen.
        this.currentActivity = null;
    }

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Both started and resumed update the reference, so it follows whichever activity reached
        // the front last.
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        // The remaining lifecycle callbacks only check their arguments and keep no state.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
