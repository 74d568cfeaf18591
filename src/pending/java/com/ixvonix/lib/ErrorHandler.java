package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends renderer errors to the show callback after show() was requested, and to the load callback
 * before that.
 */
public final class ErrorHandler extends FunctionReferenceImpl implements Function1 {
    public ErrorHandler(Object owner) {
        super(1, owner, FullscreenAd.class, "onError", "onError(Lcom/moloco/sdk/xenoss/sdkdevkit/android/adrenderer/internal/errors/MraidAdError;)V", 0);
    }

    @Override
    public final Object invoke(Object p0) {
        AdErrorCode adErrorCode = (AdErrorCode) p0;
        Intrinsics.checkNotNullParameter(adErrorCode, "p0");
        FullscreenAd fullscreenAd = (FullscreenAd) this.receiver;
        // Only one of the two callbacks ever gets a given error. If that one is null, the error is
        // dropped.
        if (fullscreenAd.showRequested) {
            AdCallback adCallback = fullscreenAd.adCallback;
            if (adCallback != null) {
                adCallback.onError(ErrorMapper.toPublicError(adErrorCode));
            }
        } else {
            LoadListener.Callback callback = fullscreenAd.showCallback;
            if (callback != null) {
                callback.onError(ErrorMapper.toPublicError(adErrorCode));
            }
        }
        return Unit.INSTANCE;
    }
}
