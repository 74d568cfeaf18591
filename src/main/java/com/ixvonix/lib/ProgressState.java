package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * The progress (0 to 100) of the running cloud sync, for the screens that show it.
 */
public final class ProgressState {
    /**
     * Starts at 0, so observers get a value before the first update.
     */
    @NotNull
    public final MutableLiveData<Integer> liveData = new MutableLiveData<>(0);
}
