package com.ixvonix.lib;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** A loaded app-open ad and the time it was loaded (AppOpenManager keeps one per ad unit id). */
public final class AdCacheEntry {
    public final AppOpenAd ad;
    /**
     * Fixed when the entry is built; the entry never changes after loading.
     */
    public final long loadTime;

    public AdCacheEntry(AppOpenAd ad, long loadTime) {
        this.ad = ad;
        this.loadTime = loadTime;
    }
}
