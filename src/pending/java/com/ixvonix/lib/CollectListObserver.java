/*
 * Adapts an RxJava SingleObserver to a TaskRunner.ResultCallback of string sets. A success
 * forwards the emitted set. An error is logged and then forwarded. The subscription handle is
 * checked for null and not stored.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CollectListObserver implements SingleObserver {

    public final TaskRunner.ResultCallback<Set<String>> emitter;

    public CollectListObserver(TaskRunner.ResultCallback<? super Set<String>> resultCallback) {
        // The unchecked cast narrows the wildcard type so the callback can be held and invoked
        // with a Set of String; the object itself is unchanged.
        this.emitter = (TaskRunner.ResultCallback<Set<String>>) (TaskRunner.ResultCallback) resultCallback;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // Logging runs before forwarding, so the error is recorded even if the callback throws.
        Logger2.log("PaintingTaskHelper", "retrieveCollectListAsync onError " + th);
        this.emitter.onError3(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        Set set = (Set) obj;
        // A null emission throws NullPointerException here, so the callback never receives null.
        Intrinsics.checkNotNullParameter(set, "t");
        this.emitter.onSuccess(set);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
        // The Disposable is not kept, so this observer cannot cancel the subscription itself.
        Intrinsics.checkNotNullParameter(handle, "d");
    }
}
