/*
 * Holds a LiveData of the sync state, seeded on construction from the last state and time saved in
 * preferences. "NONE" replaces a null state and an empty string replaces a null time.
 */
package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class SyncStateHolder {
    @NotNull
    public final MutableLiveData<SyncState> syncState;

    public SyncStateHolder() {
        MutableLiveData<SyncState> mutableLiveData = new MutableLiveData<>();
        this.syncState = mutableLiveData;
        String lastSyncState = com.ixvonix.lib.PreferenceUtils.getString("prefLastSyncState");
        String lastSyncTime = com.ixvonix.lib.PreferenceUtils.getString("prefLastSyncTimeString");
        SyncState syncState = new SyncState(lastSyncState == null ? "NONE" : lastSyncState, lastSyncTime == null ? "" : lastSyncTime);
        try {
            // setValue works only on the main thread. If it throws, postValue queues the same
            // value, so building the holder on a background thread still seeds the LiveData.
            mutableLiveData.setValue(syncState);
        } catch (Exception e) {
            mutableLiveData.postValue(syncState);
        }
    }
}
