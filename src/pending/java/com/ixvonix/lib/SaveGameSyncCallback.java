/*
 * Handles the fetched online copy of a save game and picks the next sync step. Null data is
 * logged, then an IndexedAction built with 9 runs on the background scheduler, and
 * SyncCompletableObserver reports completion or error on the main thread. Non-null data goes
 * through SaveGameSyncSource on the background scheduler. Its result reaches
 * LocalDataApplyObserver, which decides whether to apply it locally. Fetch errors go to the
 * listener unchanged.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SaveGameSyncCallback implements LoginHelper.DataCallback {
    public final String saveGameId;
    public final Context context;
    public final CloudSyncManager.SyncResultListener callback;
    public final boolean forceUpload;
    public final boolean keepLocal;

    public SaveGameSyncCallback(Context context, CloudSyncManager.SyncResultListener syncResultListener, String saveGameId, boolean forceUpload, boolean keepLocal) {
        this.saveGameId = saveGameId;
        this.context = context;
        this.callback = syncResultListener;
        this.forceUpload = forceUpload;
        this.keepLocal = keepLocal;
    }

    @Override
    public final void onError(@NotNull RuntimeException runtimeException) {
        this.callback.onError(runtimeException);
    }

    @Override
    public final void onSuccess(@Nullable SaveGameBaseData data) {
        if (data == null) {
            AppLog.warning(CloudSyncManager.TAG, StringBuilderHelper.start("sync ").append(this.saveGameId).append(", fetch online data is null").toString());
            IndexedAction fetchAction = new IndexedAction(9, this.context, this.saveGameId);
            CompletableStream background = new EmitterCompletable(fetchAction).subscribeOn(SchedulerPool.background);
            TaskScheduler mainThread = MainSchedulers.mainThread();
            BaseSource observed = new ObservedCompletable(background, mainThread);
            observed.subscribeCompletable(new SyncCompletableObserver(this.callback));
            return;
        }
        // ForceUpload and keepLocal are only handed to SaveGameSyncSource; this class never reads
        // them itself.
        SaveGameSyncSource syncSource = new SaveGameSyncSource(this.context, this.saveGameId, data, this.forceUpload, this.keepLocal);
        SingleStream background = new EmitterSingle<>(syncSource).subscribeOn(SchedulerPool.background);
        TaskScheduler mainThread = MainSchedulers.mainThread();
        BaseSource observed = new ObservedSingle<>(background, mainThread);
        observed.subscribeSingle(new LocalDataApplyObserver(this.context, this.callback, this.saveGameId));
    }
}
