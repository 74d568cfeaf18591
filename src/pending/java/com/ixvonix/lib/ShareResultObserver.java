/*
 * Observes a share operation for TaskFinishedWithRecommendListActivity. It stores the subscription
 * on the activity, and both success and failure end with onShareFinished. A failure also shows a
 * toast, logs the message, reports the error and logs an analytics event.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.os.Bundle;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import kotlin.Unit;

public final class ShareResultObserver implements CompletableObserver {
    public final TaskFinishedWithRecommendListActivity activity;

    public ShareResultObserver(TaskFinishedWithRecommendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        this.activity.shareSubscription = d;
    }

    @Override
    public void onComplete() {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
        activity.onShareFinished();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        int mode = ToastHelper.$stable;
        // Passes 0 as the duration argument.
        ToastHelper.Companion.makeText(activity, R.string.toast_message_share_fail, 0).show();
        boolean flag = TaskFinishedWithRecommendListActivity.suppressPopups;
        // String.valueOf turns a null message into the text "null" rather than failing.
        Logger2.log("TaskFinishedWithRecommendListActivity", String.valueOf(e.getMessage()));
        ErrorReporter.report(e);
        // Called on failure as on success, so the activity's share handling finishes either way.
        this.activity.onShareFinished();
        Bundle params = BundleFactory.bundleOf("type", "Failed to share image");
        Unit unit = Unit.INSTANCE;
        EventLogger.logEvent(params, "ErrorMessage_onCreate");
    }
}
