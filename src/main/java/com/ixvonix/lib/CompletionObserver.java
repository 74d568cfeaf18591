/*
 * Implements an RxJava Completable observer that refreshes the painting task module list source,
 * passing true, once the observed work completes. Errors are received and dropped, and the
 * Disposable is only null-checked, not kept.
 */
package com.ixvonix.lib;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionObserver implements CompletableObserver {
    @Override
    public final void onComplete() {
        PaintingTaskManager.STORE.getClass();
        // Runs only on successful completion, so a failed Completable leaves the list unrefreshed.
        PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
