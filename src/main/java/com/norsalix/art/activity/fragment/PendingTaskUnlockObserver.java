/*
 * Observes a Completable for a RankingFragment task. On completion it stores the task as the
 * fragment's pending task and, when the fragment has an activity, asks the cloud sync manager to
 * upload data or prompt for login with the unlock-task type. Errors are ignored, and subscribing
 * only checks the disposable for null.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSyncManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PendingTaskUnlockObserver implements CompletableObserver {
    public final RankingFragment fragment;
    public final PaintingTaskBrief task;

    public PendingTaskUnlockObserver(RankingFragment rankingFragment, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = rankingFragment;
        this.task = paintingTaskBrief;
    }

    @Override
    public void onComplete() {
        // pendingTask is set before the activity check, so it is in place even when no upload is
        // attempted.
        this.fragment.pendingTask = this.task;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            CloudSyncManager.uploadDataOrPromptLogin(activity, "type_unlock_task");
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}
