/*
 * Keeps a static concurrent map from String keys to Smaato BannerView instances, plus an enum that
 * pairs each supported banner size with its Smaato BannerAdSize. Because the map is public, static
 * and concurrent, any thread can store or look up views without extra locking.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.banner.widget.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class BannerCache {

    @NotNull
    public static final ConcurrentHashMap<String, BannerView> banners = new ConcurrentHashMap<>();

    // Two further maps are created at class initialization and not kept.
    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public enum BannerSize {
        XX_LARGE_320x50(BannerAdSize.XX_LARGE_320x50),
        MEDIUM_RECTANGLE_300x250(BannerAdSize.MEDIUM_RECTANGLE_300x250),
        LEADERBOARD_728x90(BannerAdSize.LEADERBOARD_728x90),
        SKYSCRAPER_120x600(BannerAdSize.SKYSCRAPER_120x600);

        /**
         * The Smaato size that each constant wraps, set by the private constructor and never
         * reassigned.
         */
        @NotNull
        public final BannerAdSize adSize;

        private BannerSize(BannerAdSize adSize) {
            this.adSize = adSize;

        }
    }

}
