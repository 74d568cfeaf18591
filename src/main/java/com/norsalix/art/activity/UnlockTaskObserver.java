/*
 * Observes the Completable that unlocks a task. On completion it stores the unlocked brief on the
 * activity and asks CloudSyncManager to upload data or show a dialog, tagged "type_unlock_task".
 * Errors are ignored, and the Disposable from onSubscribe is not kept, so the subscription cannot
 * be cancelled through this observer.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.CloudSyncManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockTaskObserver implements CompletableObserver {
    public UnlockTaskObserver(TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = taskFinishedWithRecommendListActivity;
        this.brief = paintingTaskBrief;
    }

    public final TaskFinishedWithRecommendListActivity activity;

    public final PaintingTaskBrief brief;

    @Override
    public final void onComplete() {
        // Set before the upload call so the brief is already on the activity when that call uses
        // the activity.
        activity.unlockBrief = brief;
        CloudSyncManager.uploadDataOrShowDialog(activity, "type_unlock_task");
    }

    @Override
    public final void onError(@NotNull Throwable t) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
