/*
 * Handles the outcome of a Completable that downloads a painting for TaskDetailDialog. On
 * subscribe it stores the Disposable in the dialog's imageDisposable field. On completion or error
 * it hides the dialog's progress and shows a success or failure toast, and an error is also
 * reported and logged as an event.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.ixvonix.lib.ErrorReporter;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadPaintingObserver implements CompletableObserver {
    public final TaskDetailDialog dialog;
    public final FragmentActivity activity;

    public DownloadPaintingObserver(FragmentActivity fragmentActivity, TaskDetailDialog taskDetailDialog) {
        this.dialog = taskDetailDialog;
        this.activity = fragmentActivity;
    }

    @Override
    public void onComplete() {
        this.dialog.hideProgress();
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_complete, 0).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Reporting happens before any UI step. The logged event uses the fixed key
        // "ErrorMessage_onCreate" with a "type" entry that describes the failure.
        ErrorReporter.report(e);
        this.dialog.hideProgress();
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_download_fail, 0).show();
        EventLogger.logEvent(BundleFactory.bundleOf("type", "Download painting to SD card failed"), "ErrorMessage_onCreate");
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
        this.dialog.imageDisposable = disposable;
    }
}
