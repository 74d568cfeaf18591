/*
 * Handles the outcome of an RxJava Completable for a TaskDetailDialog. On subscribe it hands the
 * Disposable to the dialog's imageDisposable field. On completion or error it hides the dialog's
 * progress. An error also shows a share-failure toast, logs and reports the throwable, and records
 * an analytics event.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShareImageObserver implements CompletableObserver {
    public final TaskDetailDialog fragment;
    public final FragmentActivity activity;

    public ShareImageObserver(FragmentActivity activity, TaskDetailDialog fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        fragment.hideProgress();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        ToastHelper.Companion.makeText(activity, R.string.toast_message_share_fail, 0).show();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        AppLog.error(TaskDetailDialog.TAG, String.valueOf(e.getMessage()));
        ErrorReporter.report(e);
        fragment.hideProgress();
        Bundle bundle = BundleFactory.bundleOf("type", "Failed to share image");
        EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
        fragment.imageDisposable = d;
    }
}
