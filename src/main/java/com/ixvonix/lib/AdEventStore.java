package com.ixvonix.lib;

/**
 * Stores the per-key counters of the ad frequency caps.
 */
public interface AdEventStore {
    int getCount(String key);

    /**
     * The count comes before the key, unlike getCount's single key argument.
     */
    void saveCount(int count, String key);
}
