package com.ixvonix.lib;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One load round of an ad space: a slot per ad unit, in the space's order. The round reports
 * loaded as soon as one unit has loaded, and failed once every unit has failed.
 */
public final class AdUnitLoader {
    /**
     * Every slot starts out loading. Only STATUS_FAILED counts toward the all-failed check.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_LOADED = 1;
    public static final int STATUS_FAILED = 2;

    public final List<? extends AdAdapter> adUnits;
    public final ArrayList<AdUnitSlot> slots = new ArrayList<>();
    @Nullable
    public LoadCallback callback;
    public boolean loaded;

    public AdUnitLoader(List<? extends AdAdapter> adUnits) {
        this.adUnits = adUnits;
    }

    /** Loads the units and hears how the round ends. */
    public interface LoadCallback {
        void loadAd(AdAdapter adUnit, AdManager.AdEventListener listener);

        void onLoaded();

        void onFailed(@Nullable String message);
    }

    /** One unit of the round and its status (loading, loaded or failed). */
    public static final class AdUnitSlot {
        public final AdAdapter adUnit;
        public final AdUnitLoader loader;
        public int status = STATUS_LOADING;

        public AdUnitSlot(AdAdapter adUnit, AdUnitLoader loader) {
            this.adUnit = adUnit;
            this.loader = loader;
        }
    }

    void onSlotLoaded(AdUnitSlot slot) {
        slot.status = STATUS_LOADED;
        // Only the first loaded slot reports. Later ones just record their status.
        if (!loaded) {
            loaded = true;
            if (callback != null) {
                callback.onLoaded();
            }
        }
    }

    void onSlotFailed(AdUnitSlot slot, @Nullable String message) {
        slot.status = STATUS_FAILED;
        // Any slot still loading or loaded ends the check. The report comes with the last failure
        // and carries only that failure's message.
        for (AdUnitSlot s : slots) {
            if (s.status != STATUS_FAILED) {
                return;
            }
        }
        // A round that has already loaded never reports failed afterwards.
        if (!loaded && callback != null) {
            callback.onFailed(message);
        }
    }
}
