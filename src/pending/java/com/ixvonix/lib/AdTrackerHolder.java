/*
 * Wraps a NativeAdLoader built from the ad markup and exposes loading, click handling and tracking
 * for one native ad. loadAd and isLoaded go straight to the loader. A NativeAdTracker is built
 * lazily, only once the loader holds ad data, and is then reused. Clicks resolve a link from the
 * clicked item's asset or the ad itself, open it, and fire its click trackers at most once each.
 * Impression and event tracker URLs are sent once through the URL transformer and then dropped.
 */
package com.ixvonix.lib;

import android.content.Context;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class AdTrackerHolder implements NativeAdSource {

    @NotNull
    public final PersistentHttpRequest persistentHttpRequest;

    @NotNull
    public final Function1<String, String> impressionUrlTransformer;

    @NotNull
    public final NativeAdLoader adLoader;

    @Nullable
    public NativeAdTracker tracker;

    @NotNull
    public final ExternalLinkHandler externalLinkHandler;

    public AdTrackerHolder(@NotNull Context context, @NotNull String adm, @NotNull CoroutineScope scope,
                           @NotNull ExternalLinkHandler externalLinkHandler, @NotNull PersistentHttpRequest persistentHttpRequest,
                           @NotNull Function1<? super String, String> impressionTrackingUrlTransformer) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adm, "adm");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(externalLinkHandler, "externalLinkHandler");
        Intrinsics.checkNotNullParameter(persistentHttpRequest, "persistentHttpRequest");
        Intrinsics.checkNotNullParameter(impressionTrackingUrlTransformer, "impressionTrackingUrlTransformer");
        this.externalLinkHandler = externalLinkHandler;
        this.persistentHttpRequest = persistentHttpRequest;
        this.impressionUrlTransformer = (Function1<String, String>) impressionTrackingUrlTransformer;
        this.adLoader = new NativeAdLoader(context, adm, scope);
    }

    /**
     * Returns null until adLoader.adData is set. After the first build, the same tracker is
     * returned even if adData later changes.
     */
    public final NativeAdTracker getOrCreateTracker() {
        if (this.tracker == null) {
            NativeAdData result = this.adLoader.adData;
            if (result == null) {
                return null;
            }
            this.tracker = new NativeAdTracker(result.impressionTrackers, result.eventTrackers, this.persistentHttpRequest, this.impressionUrlTransformer);
        }
        return this.tracker;
    }

    @Override
    public final void loadAd(long timeoutMs, @Nullable AdSource.LoadCallback callback) {
        this.adLoader.load(timeoutMs, callback);
    }

    /**
     * A null index, a missing asset map or an item without a link falls back to the ad-level link.
     * The method returns false only when neither link exists, and true after opening the URL.
     */
    public final boolean onItemClick(@Nullable Integer itemIndex) {
        NativeAdData.Link clickAction = null;
        if (itemIndex != null) {
            int index = itemIndex.intValue();
            AssetLoader listLoader = this.adLoader.assetLoader;
            if (listLoader != null) {
                Map<Integer, AssetEntry> map = (Map) listLoader.assets.getValue();
                if (map != null) {
                    AssetEntry itemState = map.get(index);
                    if (itemState != null) {
                        NativeAdData.Asset asset = itemState.asset;
                        if (asset != null) {
                            clickAction = asset.link;
                        }
                    }
                }
            }
        }
        if (clickAction == null) {
            NativeAdData result = this.adLoader.adData;
            if (result != null) {
                clickAction = result.link;
            }
            if (clickAction == null) {
                return false;
            }
        }
        this.externalLinkHandler.open(clickAction.url);
        NativeAdTracker tracker = getOrCreateTracker();
        if (tracker != null) {
            // firedClickUrls keeps each click tracker URL from being sent more than once across
            // repeated clicks. Unlike impressions, these URLs are sent without the transformer.
            for (String url : clickAction.clickTrackers) {
                if (!tracker.firedClickUrls.contains(url)) {
                    tracker.httpRequest.send(url);
                    tracker.firedClickUrls.add(url);
                }
            }
        }
        return true;
    }

    public final void trackPendingImpressions() {
        NativeAdTracker tracker = getOrCreateTracker();
        if (tracker == null) {
            return;
        }
        Iterable<String> list = tracker.impressionUrls;
        if (list != null) {
            for (String url : list) {
                tracker.httpRequest.send(tracker.urlTransformer.invoke(url));
            }
        }
        // Clearing the list makes a second call send no impressions. For example, two calls with
        // three impression URLs send three requests in total, not six.
        tracker.impressionUrls = null;
        Iterable<NativeAdData.EventTracker> list2 = tracker.eventTrackers;
        if (list2 != null) {
            for (NativeAdData.EventTracker eventTracker : list2) {
                String videoUrl = eventTracker.url;
                // Only trackers with a URL, event 1 and method 1 are sent; all others are skipped.
                if (videoUrl != null && eventTracker.event == 1) {
                    if (eventTracker.method == 1) {
                        tracker.httpRequest.send(tracker.urlTransformer.invoke(videoUrl));
                    }
                }
            }
        }
        // Cleared for the same reason as impressionUrls, so event trackers fire at most once per
        // tracker.
        tracker.eventTrackers = null;
    }

    @Override
    @NotNull
    public final StateValue<Boolean> isLoaded() {
        return this.adLoader.loaded;
    }
}
