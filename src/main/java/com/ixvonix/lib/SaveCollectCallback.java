/*
 * Completable observer for saving collect status. When the save completes, it asks
 * CloudSyncManager to upload or prompt login for at most one data type. The "type_my_work" check
 * runs before "type_resource". A failed save is only logged under the CollectAnimationFragment
 * tag.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.CollectAnimationFragment;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * 收藏状态保存到数据库的回调
 */
public final class SaveCollectCallback implements CompletableObserver {

    /**
     * Passed to CloudSyncManager so any login prompt has an activity to show from.
     */
    public final FragmentActivity activity;

    public SaveCollectCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // The checks are exclusive. If the my-work check passes, the resource check is never made.
        if (NetworkUtils.shouldPromptForMyWork()) {
            CloudSyncManager.uploadDataOrPromptLogin(activity, "type_my_work");
        } else if (NetworkUtils.shouldPromptForResource()) {
            CloudSyncManager.uploadDataOrPromptLogin(activity, "type_resource");
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        // Only the message is logged. Nothing is retried and no sync is attempted.
        AppLog.error(CollectAnimationFragment.TAG, "Save CollectStatus to db failed: " + e.getMessage());
    }
}
