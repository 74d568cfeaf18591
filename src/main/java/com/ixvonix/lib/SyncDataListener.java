package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Settles one save section once its online copy is fetched: with no online copy the local one is
 * uploaded; otherwise local state is folded into the online copy (believeLocal lets local values
 * win, mergeWhenLogIn adds them up), the result is written locally, announced and uploaded.
 */
public final class SyncDataListener implements LoginHelper.SaveGameCallback {
    public final Context context;
    public final CloudSyncManager.SyncResultListener resultListener;
    public final String keyName;
    public final boolean believeLocal;
    public final boolean mergeWhenLogIn;

    public SyncDataListener(Context context, CloudSyncManager.SyncResultListener resultListener, String keyName, boolean believeLocal, boolean mergeWhenLogIn) {
        this.context = context;
        this.resultListener = resultListener;
        this.keyName = keyName;
        this.believeLocal = believeLocal;
        this.mergeWhenLogIn = mergeWhenLogIn;
    }

    @Override
    public void onData(@Nullable SaveGameBaseData data) {
        // Merge, then write locally, then announce, so listeners read the merged data.
        if (data != null) {
            data.mergeLocalData(context, believeLocal, mergeWhenLogIn);
            data.applyToLocal(context);
            CloudSyncManager.notifyLocalDataChange(keyName);
        }
        // Uploaded in both cases: the merged copy, or the local one when there is no online copy.
        CloudSyncManager.uploadDataToOnline(CloudSyncManager.INSTANCE, context, keyName);
        // Success is reported right after uploadDataToOnline returns; its own result is not
        // checked here.
        resultListener.onSuccess();
    }

    @Override
    public void onError(@NotNull RuntimeException e) {
        resultListener.onError(e);
    }
}
