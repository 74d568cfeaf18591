/*
 * Observes a Completable share operation for the finished-task activity. On subscribe it stores
 * the Disposable on the activity, and on completion it resets the share buttons. On error it shows
 * a failure toast and reports the throwable. It then resets the buttons the same way and logs an
 * error event.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class ShareObserver implements CompletableObserver {

    public final TaskFinishedWithRecommendListActivity activity;

    public ShareObserver(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity) {
        this.activity = taskFinishedWithRecommendListActivity;
    }

    @Override
    public final void onComplete() {
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
        taskFinishedWithRecommendListActivity.resetShareButtons();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable job) {
        Intrinsics.checkNotNullParameter(job, "d");
        // A later subscription overwrites the stored Disposable, so the activity only holds the
        // most recent one.
        this.activity.shareSubscription = job;
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        // A duration of 0 matches Toast.LENGTH_SHORT in the Android toast API.
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_share_fail, 0).show();
        ErrorReporter.report(e);
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        boolean suppressPopups = TaskFinishedWithRecommendListActivity.suppressPopups;
        taskFinishedWithRecommendListActivity.resetShareButtons();
        // The event name and the type text are fixed, so every share failure logs the same event
        // whatever the exception was.
        Bundle bundle = BundleFactory.bundleOf("type", "Failed to share image");
        EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
    }
}
