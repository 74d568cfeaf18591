package com.ixvonix.lib

import com.norsalix.art.ad.AdLoadCallback
import com.norsalix.art.ad.AdLoader
import com.norsalix.art.ad.AdManager as AppAdManager

/**
 * In sequential loading, moves the loader on to the unit after [index] when this one fails.
 */
class LoaderCallback(private val loader: AdLoader, private val index: Int) : AppAdManager.LoadListener() {

    override fun onLoadFailed(str: String?) {
        // The chain ends silently after the last slot, at a slot of another type, or when the
        // loader has no listener.
        val next = loader.slots.getOrNull(index + 1) as? AdLoader.AdSlot ?: return
        val listener = loader.listener ?: return
        next.status = 0
        // Each request carries a callback for index + 1, so failures walk the slots in order, one
        // at a time.
        listener.requestLoad(next.adWrapper, AdLoadCallback(next, LoaderCallback(loader, index + 1)))
    }

    override fun onLoaded(obj: Any?) {}
}
