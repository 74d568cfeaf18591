/*
 * Adapts a single-result observer to a result callback. A success value is cast to
 * TaggedCollection and passed on. An error is logged under the "PaintingTaskHelper" tag and then
 * forwarded. The subscription handle is only null-checked and is not kept.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;

public final class PaintingTaskObserver implements SingleResultObserver {

    public final PaintingTaskHelper.ResultCallback<TaggedCollection> callback;

    public PaintingTaskObserver(PaintingTaskHelper.ResultCallback<? super TaggedCollection> callback) {
        // The cast drops the wildcard. This is sound here because the callback is only ever given
        // TaggedCollection values, which "? super TaggedCollection" accepts.
        this.callback = (PaintingTaskHelper.ResultCallback<TaggedCollection>) callback;
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        AppLog.log("PaintingTaskHelper", "retrieveCollectAndTagListAsync error " + e);
        this.callback.onError3(e);
    }

    @Override
    public final void onSubscribe(@NotNull DisposableHandle d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onSuccess(Object o) {
        // A value of the wrong type throws ClassCastException at this cast. A null value passes
        // the cast, and the next line rejects it before the callback sees it.
        TaggedCollection t = (TaggedCollection) o;
        Intrinsics.checkNotNullParameter(t, "t");
        this.callback.onSuccess(t);
    }
}
