/*
 * Logs the outcome of an asynchronous gift save under the PaintingTaskHelper tag, with the gift id
 * on each line.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class GiftSaveCallback implements SingleObserver {

    public final String giftId;

    public GiftSaveCallback(String giftId) {
        super();
        this.giftId = giftId;
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        AppLog.error("PaintingTaskHelper", "saveGiftAsync id = " + giftId + " onError " + throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result is cast to Number, so a non-numeric success value throws ClassCastException
        // here.
        final long longValue = ((Number) result).longValue();
        AppLog.info("PaintingTaskHelper", "saveGiftAsync id = " + giftId + " onSuccess " + longValue);
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel the save.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
    }
}
