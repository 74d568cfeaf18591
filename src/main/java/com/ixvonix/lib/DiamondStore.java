package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the diamond balance for observers, seeded from the stored count.
 */
public final class DiamondStore {

    /**
     * The stored count is read once, when the store is created; 0 when none is stored.
     */
    @NotNull
    public final MutableLiveData<Integer> countData =
            new MutableLiveData<>(PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
}
