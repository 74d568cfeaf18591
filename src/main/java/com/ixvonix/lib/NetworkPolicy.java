/*
 * Names the network conditions a policy can require. The static block pairs the first five
 * constants with wire numbers 0 to 4, and UNRECOGNIZED with -1.
 */
package com.ixvonix.lib;

import android.util.SparseArray;

public enum NetworkPolicy {
    DEFAULT,
    UNMETERED_ONLY,
    UNMETERED_OR_DAILY,
    FAST_IF_RADIO_AWAKE,
    NEVER,
    UNRECOGNIZED;

    static {
        // Table by wire number; built here but not kept
        SparseArray<NetworkPolicy> valueMap = new SparseArray<>();
        valueMap.put(0, DEFAULT);
        valueMap.put(1, UNMETERED_ONLY);
        valueMap.put(2, UNMETERED_OR_DAILY);
        valueMap.put(3, FAST_IF_RADIO_AWAKE);
        valueMap.put(4, NEVER);
        valueMap.put(-1, UNRECOGNIZED);
    }

    NetworkPolicy() {
    }
}
