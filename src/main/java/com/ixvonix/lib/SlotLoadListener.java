package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * Hears the load result of one slot and hands it to the slot's round; in sequential loading a
 * failure moves on to the next slot.
 */
public final class SlotLoadListener extends AdManager.AdEventListener {
    public final AdUnitLoader.AdUnitSlot slot;
    @Nullable
    public final AdLoaderTimeout next;

    public SlotLoadListener(AdUnitLoader.AdUnitSlot slot, @Nullable AdLoaderTimeout next) {
        this.slot = slot;
        this.next = next;
    }

    @Override
    public void onAdLoaded(@Nullable Object ad) {
        slot.loader.onSlotLoaded(slot);
    }

    @Override
    public void onAdFailed(@Nullable String message) {
        // The round hears of the failure before the next slot starts; next is null outside
        // sequential loading, and a failure then only reports.
        slot.loader.onSlotFailed(slot, message);
        if (next != null) {
            next.next();
        }
    }
}
