/*
 * SyncResultListener that ignores both outcomes; only the non-null check on the error argument can
 * throw.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EmptySyncListener implements CloudSyncManager.SyncResultListener {
    @Override
    public void onSuccess() {
    }
    @Override
    public void onError(@NotNull Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }
}
