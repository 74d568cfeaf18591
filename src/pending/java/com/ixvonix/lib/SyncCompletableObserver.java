/*
 * Forwards the end of a completable sync step to one CloudSyncManager.SyncResultListener fixed at
 * construction.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps completion to onSuccess and any error to onError.
 */
public final class SyncCompletableObserver implements CompletionObserver {
    public final CloudSyncManager.SyncResultListener callback;

    public SyncCompletableObserver(CloudSyncManager.SyncResultListener syncResultListener) {
        this.callback = syncResultListener;
    }

    @Override
    public final void onComplete() {
        this.callback.onSuccess();
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        this.callback.onError(error);
    }

    /**
     * The handle is only null-checked and never stored, so this observer cannot cancel the
     * upstream work.
     */
    @Override
    public final void onSubscribe(@NotNull SubscriptionHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "d");
    }
}
