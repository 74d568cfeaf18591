package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class CompletionObserver implements CompletableObserver {
    @Override
    public final void onComplete() {
        DataRepository.Companion.getClass();
        ((DataRepository.PaintingTaskStore) null).getModuleListSource().setEnabled(true);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Job d) {
        // Throws if the subscription handle is null.
        KotlinIntrinsics.checkNotNullParameter(d, "d");
    }
}
