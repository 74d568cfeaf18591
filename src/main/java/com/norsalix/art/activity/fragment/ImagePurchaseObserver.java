package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AppLog;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Result of a ranking picture bought with diamonds: once the unlock is saved the picture opens.
 */
public final class ImagePurchaseObserver implements CompletableObserver {
    public final RankingFragment fragment;
    public final PaintingTaskBrief brief;

    public ImagePurchaseObserver(RankingFragment fragment, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onComplete() {
        if (fragment.isAdded()) {
            RankingFragmentTaskClickListenerClosure.openTask(fragment.taskClickListener, brief);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        AppLog.error("ImagePurchaseObserver", "unlock failed", e);
    }
}
