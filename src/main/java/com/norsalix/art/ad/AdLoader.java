/*
 * Loads ads for an ordered list of RewardTask entries and reports a single winner to an
 * AdLoadListener. loadAll builds one AdSlot per entry, then asks the listener's requestLoad for
 * either the first slot only or every slot. Each request carries an AdLoadCallback that updates
 * its slot's status and calls checkLoadedAd. checkLoadedAd picks the first loaded slot in list
 * order, waits while an earlier slot is still loading, and reports onFail when every slot has
 * failed. The listener must be set before loadAll, and destroyAll releases loaded views and
 * detaches the listener.
 */
package com.norsalix.art.ad;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.inmobi.ads.InMobiBanner;
import com.ixvonix.lib.AdLoadConfig;
import com.norsalix.art.ad.AdManager;
import com.ixvonix.lib.AppLog;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LoaderCallback;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.StringBuilderUtils;
import com.pubmatic.sdk.openwrap.banner.POBBannerView;
import com.smaato.sdk.banner.widget.BannerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoader {
    public static final int tagId;
    /**
     * Set once a result, win or fail, has been reported, so later slot callbacks are ignored;
     * loadAll resets it.
     */
    public boolean finished;
    @Nullable
    public AdLoadListener listener;
    @NotNull
    public final List<RewardTask> adWrapperList;
    /**
     * Holds AdSlot objects rebuilt by loadAll, one per adWrapperList entry in the same order; that
     * order is the priority checkLoadedAd uses.
     */
    @NotNull
    public final ArrayList slots;

    static {
        tagId = 0;
    }

    /**
     * Tracks one request: its RewardTask, the loaded ad object and a status that starts at 0
     * (loading), because int fields default to 0.
     */
    public static final class AdSlot {
        @Nullable
        public Object ad;
        @Nullable
        public final RewardTask adWrapper;
        @NotNull
        public AdLoader adLoader;
        @NotNull
        public final AdManager.LoadListener callback;
        // 0 = loading, 1 = loaded, 2 = failed
        public int status;

        public AdSlot(@Nullable RewardTask rewardTask, @NotNull AdLoader adLoader) {
            Intrinsics.checkNotNullParameter(adLoader, "adLoader");
            this.adWrapper = rewardTask;
            this.adLoader = adLoader;
            // Both paths record the outcome on this slot before calling checkLoadedAd, so the scan
            // sees the new status.
            this.callback = new AdManager.LoadListener() {
                @Override // com.norsalix.art.ad.AdManager.LoadListener
                public void onLoadFailed(@Nullable String str) {
                    int tag;
                    tag = AdLoader.tagId;
                    AppLog.log("h", StringBuilderUtils.create("AdFailed ").append(AdLoader.AdSlot.this.adWrapper).append(' ').append(str).toString());
                    AdLoader.AdSlot.this.status = 2;
                    AdLoader.AdSlot.this.adLoader.checkLoadedAd();
                }

                @Override // com.norsalix.art.ad.AdManager.LoadListener
                public void onLoaded(@Nullable Object obj) {
                    int tag;
                    tag = AdLoader.tagId;
                    AppLog.log("h", StringBuilderUtils.create("AdLoaded ").append(AdLoader.AdSlot.this.adWrapper).toString());
                    AdLoader.AdSlot.this.status = 1;
                    AdLoader.AdSlot.this.ad = obj;
                    AdLoader.AdSlot.this.adLoader.checkLoadedAd();
                }
            };
        }
    }

    public interface AdLoadListener {
        void onAdLoaded(@Nullable Object obj, @Nullable RewardTask rewardTask);

        void onFail();

        void requestLoad(@Nullable RewardTask rewardTask, @Nullable AdLoadCallback adLoadCallback);
    }

    public AdLoader(@NotNull List<RewardTask> adWrapperList) {
        Intrinsics.checkNotNullParameter(adWrapperList, "adWrapperList");
        this.adWrapperList = adWrapperList;
        this.slots = new ArrayList<>();
    }

    /**
     * Scans slots in order: a loading slot stops the scan and waits, a failed slot is skipped, and
     * the first loaded slot wins. For example, statuses [2, 0, 1] wait at index 1 even though
     * index 2 is loaded; once index 1 fails, the next call reports index 2. Reaching the end means
     * every slot failed or there were none, so onFail is sent. Being synchronized keeps two
     * callbacks from both reporting a result.
     */
    public final synchronized void checkLoadedAd() {
        if (this.finished) {
            return;
        }
        AppLog.log("h", "--- checkLoadedAd ---");
        for (AdSlot adSlot : (ArrayList<AdSlot>) this.slots) {
            int status = adSlot.status;
            if (status != 0) {
                if (status != 1) {
                    if (status == 2) {
                        AppLog.log("h", "STATUS_FAILED " + adSlot.adWrapper);
                    }
                } else {
                    AppLog.log("h", "STATUS_LOADED onSuccess " + adSlot.adWrapper);
                    AdLoadListener adLoadListener = this.listener;
                    if (adLoadListener != null) {
                        adLoadListener.onAdLoaded(adSlot.ad, adSlot.adWrapper);
                    }
                    this.finished = true;
                    return;
                }
            } else {
                AppLog.log("h", "STATUS_LOADING " + adSlot.adWrapper);
                return;
            }
        }
        AppLog.log("h", "onFail");
        this.finished = true;
        AdLoadListener adLoadListener2 = this.listener;
        if (adLoadListener2 != null) {
            adLoadListener2.onFail();
        }
    }

    /**
     * Restarts from scratch by clearing finished and the old slots; slots from an earlier run are
     * dropped without their ads being destroyed here.
     */
    public final void loadAll() {
        this.finished = false;
        this.slots.clear();
        for (RewardTask rewardTask : this.adWrapperList) {
            this.slots.add(new AdSlot(rewardTask, this));
        }
        // In sequential mode only slot 0 is requested, and it gets a LoaderCallback delegate. The
        // other slots stay at status 0, so checkLoadedAd waits on them until they are requested
        // and report.
        if (AdLoadConfig.loadSequentially) {
            // only the first slot is requested here
            AdSlot adSlot = (AdSlot) CollectionsKt.getOrNull(this.slots, 0);
            // An empty adWrapperList yields no slot, so no request is made and no result is ever
            // reported.
            if (adSlot == null) {
                return;
            }
            AdLoadCallback adLoadCallback = new AdLoadCallback(adSlot, new LoaderCallback(this, 0));
            AdLoadListener adLoadListener = adSlot.adLoader.listener;
            // Without a listener nothing is requested and the slot stays loading, so no result is
            // reported.
            if (adLoadListener == null) {
                return;
            }
            adSlot.status = 0;
            adLoadListener.requestLoad(adSlot.adWrapper, adLoadCallback);
            return;
        }
        // Parallel mode requests every slot at once with no delegate; completion order does not
        // matter because checkLoadedAd still prefers earlier slots.
        Iterator it = this.slots.iterator();
        while (it.hasNext()) {
            AdSlot adSlot2 = (AdSlot) it.next();
            AdLoadCallback adLoadCallback2 = new AdLoadCallback(adSlot2, null);
            AdLoadListener adLoadListener2 = adSlot2.adLoader.listener;
            if (adLoadListener2 != null) {
                adSlot2.status = 0;
                adLoadListener2.requestLoad(adSlot2.adWrapper, adLoadCallback2);
            }
        }
    }

    /**
     * Clears the listener first, so a callback arriving afterwards reaches checkLoadedAd without
     * reporting to anyone. Each ad is tested against every known view type, destroyed on a match
     * and then dropped from its slot.
     */
    public final void destroyAll() {
        this.listener = null;
        Iterator it = this.slots.iterator();
        while (it.hasNext()) {
            AdSlot adSlot = (AdSlot) it.next();
            Object ad = adSlot.ad;
            NativeAdView nativeAdView = ad instanceof NativeAdView ? (NativeAdView) ad : null;
            if (nativeAdView != null) {
                nativeAdView.destroy();
            }
            Object ad2 = adSlot.ad;
            MaxAdView maxAdView = ad2 instanceof MaxAdView ? (MaxAdView) ad2 : null;
            if (maxAdView != null) {
                maxAdView.destroy();
            }
            Object ad3 = adSlot.ad;
            AdView adView = ad3 instanceof AdView ? (AdView) ad3 : null;
            if (adView != null) {
                adView.destroy();
            }
            Object ad4 = adSlot.ad;
            InMobiBanner inMobiBanner = ad4 instanceof InMobiBanner ? (InMobiBanner) ad4 : null;
            if (inMobiBanner != null) {
                inMobiBanner.destroy();
            }
            Object ad5 = adSlot.ad;
            POBBannerView pobBannerView = ad5 instanceof POBBannerView ? (POBBannerView) ad5 : null;
            if (pobBannerView != null) {
                pobBannerView.destroy();
            }
            Object ad6 = adSlot.ad;
            BannerView bannerView = ad6 instanceof BannerView ? (BannerView) ad6 : null;
            if (bannerView != null) {
                bannerView.destroy();
            }
            Object ad7 = adSlot.ad;
            AdManagerAdView adManagerAdView = ad7 instanceof AdManagerAdView ? (AdManagerAdView) ad7 : null;
            if (adManagerAdView != null) {
                adManagerAdView.destroy();
            }
            adSlot.ad = null;
        }
        this.slots.clear();
    }
}
