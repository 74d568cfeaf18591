/*
 * Receives the outcome of saving a painting for TaskDetailDialog through the RxJava SingleObserver
 * contract. onSubscribe hands the Disposable to the dialog. Then either onSuccess or onError hides
 * the dialog's progress and shows a short toast. Errors are also reported and logged as an
 * ErrorMessage_onCreate event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import io.reactivex.disposables.Disposable;
import com.ixvonix.lib.ErrorReporter;
import io.reactivex.SingleObserver;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallback implements SingleObserver {
    public final /* synthetic */ FragmentActivity activity;
    public final /* synthetic */ TaskDetailDialog dialog;

    @Override // com.ixvonix.lib.TaskSaveListener
    public final void onError(@NotNull Throwable e) {
        ErrorReporter.report(e);
        TaskDetailDialog taskDetailDialog = this.dialog;
        taskDetailDialog.hideProgress();
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
        EventLogger.logEvent(BundleFactory.bundleOf("type", "Download painting to SD card failed"), "ErrorMessage_onCreate");
    }

    @Override // com.ixvonix.lib.TaskSaveListener
    public final void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        // The handle is kept in the dialog's imageDisposable field so the dialog can dispose of
        // the pending save. A later subscription through the same callback would overwrite it.
        this.dialog.imageDisposable = disposable;
    }

    @Override // com.ixvonix.lib.TaskSaveListener
    public final void onSuccess(Object obj) {
        // The emitted value is cast to String. Beyond the not-null check it is not used, and the
        // toast is the same for any path.
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "t");
        TaskDetailDialog taskDetailDialog = this.dialog;
        taskDetailDialog.hideProgress();
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
    }

    public DownloadCallback(FragmentActivity fragmentActivity, TaskDetailDialog taskDetailDialog) {
        this.dialog = taskDetailDialog;
        this.activity = fragmentActivity;
    }
}
