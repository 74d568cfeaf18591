/*
 * Observer for a task-unlock Completable on the theme detail screen. On completion it stores the
 * unlocked task as the activity's last task and asks the sync manager to upload or show a dialog.
 * It then logs a purchase event with the task id and the theme id. Errors are ignored and the
 * subscription handle is not kept.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import android.os.Bundle;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UnlockCompleteListener implements CompletableObserver {
    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief brief;

    public UnlockCompleteListener(ThemeDetailActivity themeDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = themeDetailActivity;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onComplete() {
        ThemeDetailActivity themeDetailActivity = this.activity;
        themeDetailActivity.lastTask = this.brief;
        CloudSyncManager.uploadDataOrShowDialog(themeDetailActivity, "type_unlock_task");
        String theme = this.activity.getThemeId();
        Bundle bundle = new Bundle();
        bundle.putString("cardName", this.brief.getId());
        bundle.putString("themeName", theme);
        EventLogger.logEvent(bundle, "Explorer_ImagePurchase_onCreate");
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
