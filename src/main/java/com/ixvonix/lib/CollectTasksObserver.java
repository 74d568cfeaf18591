package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/** Hands the result of one of PaintingTaskHelper's background reads to its callback. */
public final class CollectTasksObserver implements SingleObserver<Object> {
    /**
     * The result arrives untyped, so the callback does its own cast.
     */
    public final PaintingTaskHelper.ResultCallback callback;

    public CollectTasksObserver(PaintingTaskHelper.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(Throwable error) {
        // The error is logged before it is passed on, so it shows in the log even if the callback
        // ignores it.
        AppLog.error("PaintingTaskHelper", "read error " + error);
        callback.onError(error);
    }
}
