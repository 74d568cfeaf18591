/*
 * Adapts one AdLoader slot to the load-listener shape that banner listeners report to. Failures go
 * first to an optional delegate and then to the slot's own callback, while successes go only to
 * the slot.
 */
package com.norsalix.art.ad;

import com.norsalix.art.ad.AdManager;

import org.jetbrains.annotations.Nullable;

public final class AdLoadCallback extends AdManager.LoadListener {
    public final AdManager.LoadListener delegate;
    public final AdLoader.AdSlot slot;

    public AdLoadCallback(AdLoader.AdSlot adSlot, AdManager.LoadListener loadListener) {
        this.slot = adSlot;
        this.delegate = loadListener;
    }

    @Override // com.norsalix.art.ad.AdManager.LoadListener
    public void onLoadFailed(@Nullable String str) {
        AdManager.LoadListener loadListener = this.delegate;
        if (loadListener != null) {
            loadListener.onLoadFailed(str);
        }
        // The slot callback runs after the delegate, so the slot is marked failed and its loader
        // rechecked only once the delegate has seen the error.
        this.slot.callback.onLoadFailed(str);
    }

    @Override // com.norsalix.art.ad.AdManager.LoadListener
    public void onLoaded(@Nullable Object obj) {
        this.slot.callback.onLoaded(obj);
    }
}
