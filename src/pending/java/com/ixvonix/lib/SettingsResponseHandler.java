/*
 * Continues the startup settings task by sending cached crash reports once app settings arrive.
 * With null settings it logs and finishes. Otherwise it notifies the controller, uploads reports
 * with the app data's promoAmount, and resolves reportsSent. Either branch returns an already
 * completed task.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SettingsResponseHandler implements SuccessContinuation {
    public final ReportController.SettingsCallable listener;

    public SettingsResponseHandler(ReportController.SettingsCallable callable) {
        this.listener = callable;
    }

    @Override
    @NonNull
    public final Task then(@Nullable Object obj) throws Exception {
        Task task;
        if (((AppSettings) obj) == null) {
            DebugLog.DEFAULT.log("Received null app settings at app startup. Cannot send cached reports", null);
            task = Tasks.forResult(null);
        } else {
            ReportController.onSettingsReady(this.listener.outer);
            ReportController controller = this.listener.outer;
            controller.reportUploader.upload(null, controller.appData.promoAmount);
            // Not reached on the null path, so anything waiting on reportsSent stays pending
            // there.
            this.listener.outer.reportsSent.trySetResult(null);
            task = Tasks.forResult(null);
        }
        return task;
    }
}
