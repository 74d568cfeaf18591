package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AppLog;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Result of a picture bought with diamonds on a local list: once the unlock is saved the picture
 * opens.
 */
public final class PurchaseResultObserver implements CompletableObserver {
    public final LocalTaskListFragment fragment;
    public final PaintingTaskBrief brief;

    public PurchaseResultObserver(LocalTaskListFragment fragment, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onComplete() {
        if (fragment.isAdded()) {
            fragment.openTask(brief);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        AppLog.error("PurchaseResultObserver", "unlock failed", e);
    }
}
