/*
 * Decides whether an ad system may show an ad. It keeps a per-system counter in the shared
 * AdSpaceSettings.pendingResult store, under a key built from adSystemName.
 */
package com.ixvonix.lib;

import android.util.Log;

import org.jetbrains.annotations.Nullable;

public final class FrequencyCap {
    @Nullable
    public String adSystemName;
    /**
     * A limit of 0 always refuses and 1 always allows; a larger limit needs the counter to reach
     * it.
     */
    public final int limit;

    public FrequencyCap(int limit) {
        this.limit = limit;
    }

    // counts checks per ad system and allows the ad once the count reaches the limit
    public final boolean shouldShowAd(boolean record) {
        AdEventStore store;
        int i = this.limit;
        if (i == 0) {
            Log.v("ShowFrequency", "needToShowAd " + this.adSystemName + " false");
            return false;
        } else if (i == 1) {
            Log.v("ShowFrequency", "needToShowAd " + this.adSystemName + " true");
            return true;
        } else {
            // A null adSystemName leaves the key null, so the ad is allowed without touching the
            // store.
            String key = null;
            if (this.adSystemName != null) {
                key = "AdSystemShowFrequency" + this.adSystemName;
            }
            if (key != null) {
                int storedCount = 0;
                // With no store the count starts at 0. Example with limit 3: a stored 0 gives 1
                // and refuses, while a stored 2 gives 3 and allows.
                store = AdSpaceSettings.pendingResult;
                if (store != null) {
                    storedCount = store.getCount(key);
                }
                int newCount = storedCount + 1;
                if (newCount >= this.limit) {
                    Log.v("ShowFrequency", "needToShowAd " + this.adSystemName + " true");
                    return true;
                }
                // The count is written only when record is true and the call refuses; an allowing
                // call leaves the stored count unchanged.
                if (record) {
                    AdEventStore store2 = AdSpaceSettings.pendingResult;
                    if (store2 != null) {
                        store2.saveCount(newCount, key);
                    }
                }
                Log.v("ShowFrequency", "needToShowAd " + this.adSystemName + " false");
                return false;
            }
            Log.v("ShowFrequency", "needToShowAd " + this.adSystemName + " true");
            return true;
        }
    }
}
