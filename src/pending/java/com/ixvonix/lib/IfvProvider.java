/*
 * Fetches the developer-scoped App Set ID once per instance and caches it for reads. The first
 * updateIfv call wins a compare-and-set and schedules the lookup on the task manager; later calls
 * return at once. The ID arrives asynchronously, so getIfv returns null until the success listener
 * stores it, and stays null if the lookup fails or the scope is not developer.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.internal.utils.LogSafeRunnable;

import java.util.concurrent.atomic.AtomicBoolean;

public final class IfvProvider {
    @NonNull
    private final AtomicBoolean isUpdateExecuted = new AtomicBoolean(false);
    /**
     * volatile so that a value written by the listener is visible to getIfv callers on other
     * threads.
     */
    @Nullable
    private volatile String ifv;

    @Nullable
    public String getIfv() {
        return ifv;
    }

    public void updateIfv(@NonNull Context context) {
        // The flag is never reset, so this instance does not retry a failed lookup.
        if (!isUpdateExecuted.compareAndSet(false, true)) {
            return;
        }
        TaskManagerHolder.get().execute((LogSafeRunnable) () -> {
            AppSetIdClient appSetIdClient = AppSet.getClient(context);
            appSetIdClient.getAppSetIdInfo()
                    .addOnSuccessListener(new OnSuccessListener<AppSetIdInfo>() {

                        @Override
                        @UiThread
                        public void onSuccess(AppSetIdInfo info) {
                            // App-scoped IDs are ignored, and only the developer-scope ID is kept.
                            if (info.getScope() == AppSetIdInfo.SCOPE_DEVELOPER) {
                                ifv = info.getId();
                            }
                        }
                    });
        });
    }
}
