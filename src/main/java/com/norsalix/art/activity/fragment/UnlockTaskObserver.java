/*
 * Observes a completable task unlock on behalf of a task detail dialog. When it completes, it
 * stores the brief as the dialog's pending brief and asks the cloud sync manager to upload data,
 * or prompt for login, with the unlock-task type. Errors and subscription change nothing.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSyncManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockTaskObserver implements CompletableObserver {

    public final TaskDetailDialog owner;
    public final PaintingTaskBrief brief;
    public final FragmentActivity activity;

    public UnlockTaskObserver(TaskDetailDialog taskDetailDialog, PaintingTaskBrief paintingTaskBrief, FragmentActivity fragmentActivity) {
        this.owner = taskDetailDialog;
        this.brief = paintingTaskBrief;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onComplete() {
        // The brief is stored before the sync call, so it is already set on the dialog when the
        // upload or login prompt follows.
        this.owner.pendingBrief = this.brief;
        CloudSyncManager cloudSyncManager = CloudSyncManager.INSTANCE;
        FragmentActivity fragmentActivity = this.activity;
        cloudSyncManager.getClass();
        CloudSyncManager.uploadDataOrPromptLogin(fragmentActivity, "type_unlock_task");
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}
