package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;

/**
 * Ends one upload started by CloudSyncManager.uploadDataToOnline: either way the type's pending
 * upload count goes down by one; a failure is logged.
 */
public final class UploadCallback implements CloudSyncManager.SyncResultListener {
    public final String type;
    public final Context context;

    public UploadCallback(String type, Context context) {
        this.type = type;
        this.context = context;
    }

    private void release() {
        HashMap<String, Integer> counts = CloudSyncManager.pendingUploadCounts;
        // Locked on the shared map, so concurrent callbacks don't lose a decrement.
        synchronized (counts) {
            Integer value = counts.get(type);
            // A missing count reads as 0. For example, 1 becomes 0 and the entry is removed, so
            // the map never holds zero or negative counts.
            int left = (value == null ? 0 : value) - 1;
            if (left > 0) {
                counts.put(type, left);
            } else {
                counts.remove(type);
            }
        }
    }

    @Override
    public void onSuccess() {
        release();
    }

    @Override
    public void onError(@NotNull Throwable error) {
        // Released on failure too, so a failed upload never leaves its count pending.
        release();
        AppLog.warning(CloudSyncManager.TAG, "upload " + type + " failed: " + error.getMessage());
    }
}
