/*
 * Listener for the result of one upload of the given data type. On failure it records FAILED as
 * the last sync state for the context and logs the error message. On success it logs first and
 * then records SYNCED.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DataUploadCallback implements CloudSyncManager.SyncResultListener {

    public final String dataType;
    public final Context context;

    public DataUploadCallback(String str, Context context) {
        this.dataType = str;
        this.context = context;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        Intrinsics.checkNotNullParameter(th, "error");
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        Context context = this.context;
        // getClass only reads the singleton reference, and the state write goes through the static
        // setLastSyncState.
        analytics.getClass();
        CloudSyncManager.setLastSyncState(context, "FAILED");
        // With dataType "log" and error message "timeout", this logs: upload log data onFail
        // timeout.
        Logger2.log(CloudSyncManager.TAG, StringBuilderHelper.newBuilder("upload ").append(this.dataType).append(" data onFail ").append(th.getMessage()).toString());
    }

    @Override
    public final void onSuccess() {
        Logger2.log(CloudSyncManager.TAG, StringBuilderHelper.newBuilder("upload ").append(this.dataType).append(" data onSuccess").toString());
        CloudSyncManager analytics = CloudSyncManager.INSTANCE;
        Context context = this.context;
        analytics.getClass();
        CloudSyncManager.setLastSyncState(context, "SYNCED");
    }
}
