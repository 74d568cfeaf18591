/*
 * Runs after a Completable finishes, asking the cloud sync manager to upload data or prompt for
 * login for the given activity with the unlock-task type. Errors are ignored, and subscribing only
 * checks the disposable for null, so a failure has no effect here.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.CloudSyncManager;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockTaskActivityObserver implements CompletableObserver {
    public final FragmentActivity activity;

    public UnlockTaskActivityObserver(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override
    public void onComplete() {
        String str = "type_unlock_task";
        CloudSyncManager.uploadDataOrPromptLogin(this.activity, str);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "d");
    }
}
