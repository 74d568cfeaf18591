package com.ixvonix.lib;

/**
 * The step of a sequential load round after slot index: loads the following slot, if any.
 */
public final class AdLoaderTimeout {
    public final AdUnitLoader loader;
    public final int index;

    public AdLoaderTimeout(AdUnitLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }

    public void next() {
        int nextIndex = index + 1;
        // Stops once a unit has loaded, once the last slot is passed, or when the round has no
        // callback.
        if (loader.loaded || nextIndex >= loader.slots.size() || loader.callback == null) {
            return;
        }
        AdUnitLoader.AdUnitSlot slot = loader.slots.get(nextIndex);
        slot.status = AdUnitLoader.STATUS_LOADING;
        // Each slot gets its own step object, so the chain moves one index at a time.
        loader.callback.loadAd(slot.adUnit, new SlotLoadListener(slot, new AdLoaderTimeout(loader, nextIndex)));
    }
}
