/*
 * Coroutine body that uploads one piece of saved data to online storage by calling
 * CloudSyncManager.syncData with the captured context, id and result listener. create builds a
 * fresh instance from the captured fields, invoke creates one and runs it at once, and
 * invokeSuspend does the work. The body never suspends, so a single resume finishes it and the
 * result reaches the caller through the listener rather than the return value.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.manager.SaveGameDataManager$uploadDataToOnlineInternal$2", f = "SaveGameDataManager.kt", l = {}, m = "invokeSuspend")
public final class UploadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String dataId;
    public final CloudSyncManager.SyncResultListener listener;

    // The arity 2 given to the superclass matches Function2: a coroutine scope and a continuation.
    public UploadDataCoroutine(Context context, String str, CloudSyncManager.SyncResultListener syncResultListener, Continuation<? super UploadDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.dataId = str;
        this.listener = syncResultListener;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UploadDataCoroutine(this.context, this.dataId, this.listener, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but only used as create's unused receiver; the start value
        // Unit is what invokeSuspend receives.
        return ((UploadDataCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that exception is rethrown here before any
        // sync starts.
        ResultKt.throwOnFailure(obj);
        CloudSyncManager.INSTANCE.getClass();
        // Both flags are passed as fixed values; the id selects what syncData uploads and the
        // listener receives its outcome.
        CloudSyncManager.syncData(this.context, this.listener, this.dataId, true, false);
        return Unit.INSTANCE;
    }
}
