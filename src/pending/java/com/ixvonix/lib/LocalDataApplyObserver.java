/*
 * Receives the result of a save-game sync and applies it locally only when no other sync of that
 * save game is still counted. Each success lowers the shared counter in
 * CloudSyncManager.pendingCounts for saveGameId. Once the count reads zero, it runs an
 * IndexedDataAction built with 5 on the background scheduler, observed on the main thread.
 * ApplyCompletionObserver reports the outcome to the same listener. Errors go straight to the
 * listener and leave the counter untouched.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import android.content.Context;

import com.norsalix.art.model.SaveGameBaseData;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LocalDataApplyObserver implements SingleObserver {
    public final String saveGameId;
    public final Context context;
    public final CloudSyncManager.SyncResultListener callback;

    public LocalDataApplyObserver(Context context, CloudSyncManager.SyncResultListener syncResultListener, String saveGameId) {
        this.saveGameId = saveGameId;
        this.context = context;
        this.callback = syncResultListener;
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        this.callback.onError(error);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
        Intrinsics.checkNotNullParameter(handle, "d");
    }

    @Override
    public final void onSuccess(Object result) {
        SaveGameBaseData saveGameBaseData = (SaveGameBaseData) result;
        Intrinsics.checkNotNullParameter(saveGameBaseData, "data");
        String id = this.saveGameId;
        HashMap<String, Integer> pendingCounts = CloudSyncManager.pendingCounts;
        // The decrement runs under the map's lock and floors at zero. A stored 2 becomes 1 and
        // applies nothing; 1 becomes 0 and applies; a missing entry gives -1, stored as 0, so it
        // also applies.
        synchronized (pendingCounts) {
            Integer count = pendingCounts.get(id);
            int remaining = (count == null ? 0 : count) - 1;
            pendingCounts.put(id, remaining < 0 ? 0 : remaining);
            Unit unit = Unit.INSTANCE;
        }
        Integer pending = pendingCounts.get(this.saveGameId);
        // Apply only once no other sync of this save game is still running
        if ((pending == null ? 0 : pending) <= 0) {
            Context appContext = this.context;
            String gameId = this.saveGameId;
            CloudSyncManager.SyncResultListener listener = this.callback;
            AppLog.warning(CloudSyncManager.TAG, "applyToLocalGameData " + gameId);
            IndexedDataAction applyAction = new IndexedDataAction(5, saveGameBaseData, appContext, gameId);
            CompletableStream background = new EmitterCompletable(applyAction).subscribeOn(SchedulerPool.background);
            TaskScheduler mainThread = MainSchedulers.mainThread();
            new ObservedCompletable(background, mainThread).subscribeCompletable(new ApplyCompletionObserver(gameId, listener));
        }
    }
}
