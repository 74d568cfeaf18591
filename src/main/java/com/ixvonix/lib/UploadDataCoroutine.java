package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.norsalix.art.manager.SaveGameDataManager$uploadDataToOnlineInternal$2", f = "SaveGameDataManager.kt", l = {}, m = "invokeSuspend")
public final class UploadDataCoroutine extends SuspendLambda implements ComposeFunction2 {
    public final Context context;
    public final String dataId;
    public final CloudSyncManager.SyncResultListener listener;

    public UploadDataCoroutine(Context context, String str, CloudSyncManager.SyncResultListener syncResultListener, Continuation2<? super UploadDataCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.context = context;
        this.dataId = str;
        this.listener = syncResultListener;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation2) {
        // Each start builds a fresh instance so captured values are never shared between runs.
        return (Continuation2<Unit>) (Continuation2) new UploadDataCoroutine(this.context, this.dataId, this.listener, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in on resumption before doing any work.
        ResultUtils.throwOnFailure(obj);
        CloudSyncManager.INSTANCE.getClass();
        // Runs the sync once and never suspends, so the suspended marker above is never returned.
        CloudSyncManager.syncData(this.context, this.listener, this.dataId, true, false);
        return Unit.INSTANCE;
    }
}
