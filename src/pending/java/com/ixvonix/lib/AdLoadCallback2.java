/*
 * Loads ads one slot at a time along AdLoader.slots: when a load finishes, loadNextAd moves to the
 * slot after $index. The chain stops quietly when the index runs past the list or the slot's
 * provider has no ad source. The reason argument is ignored.
 */
package com.ixvonix.lib;

import com.norsalix.art.ad.AdLoadCallback;
import com.norsalix.art.ad.AdLoader;

import org.jetbrains.annotations.Nullable;
import kotlin.collections.CollectionsKt;

public final class AdLoadCallback2 extends NativeAdManager.Callback2 {
    public final AdLoader $adManager;
    public final int $index;

    public AdLoadCallback2(AdLoader adLoader, int index) {
        this.$adManager = adLoader;
        this.$index = index;
    }

    @Override
    public final void loadNextAd(@Nullable String reason) {
        AdLoader adLoader = this.$adManager;
        int nextIndex = this.$index + 1;
        AdLoader.AdSlot adSlot = (AdLoader.AdSlot) CollectionsKt.getOrNull(adLoader.slots, nextIndex);
        if (adSlot != null) {
            AdLoadCallback2 nextCallback = new AdLoadCallback2(adLoader, nextIndex);
            AdLoader.AdSource adSource = adSlot.provider.adSource;
            if (adSource != null) {
                // The retry count is reset before each new slot starts loading, so attempts made
                // on earlier slots do not carry over.
                adSlot.retryCount = 0;
                adSource.loadAd(adSlot.adId, new AdLoadCallback(adSlot, nextCallback));
            }
        }
    }
}
