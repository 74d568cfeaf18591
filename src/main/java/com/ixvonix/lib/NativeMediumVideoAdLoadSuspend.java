package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Reacts to a ViewState. Failed reports the asset load error with errorCode, Cancelled reports
 * loading false, and Empty reports true. Any other state does nothing.
 */
@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumVideoAdViewProvider$createNativeAdView$1", f = "NativeMediumVideoAdViewProvider.kt", l = {}, m = "invokeSuspend")
public final class NativeMediumVideoAdLoadSuspend extends SuspendLambda implements ComposeFunction2 {
    public final ComposeFunction2<ErrorCode, Integer, Unit> errorCallback;
    public final int errorCode;
    public final Callback4<Boolean, Unit> loadingCallback;

    public Object state;

    public NativeMediumVideoAdLoadSuspend(ComposeFunction2<? super ErrorCode, ? super Integer, Unit> composeFunction2, int i, Callback4<? super Boolean, Unit> callback4, Continuation2<? super NativeMediumVideoAdLoadSuspend> continuation) {
        super(2, (Continuation2) continuation);
        this.errorCallback = (ComposeFunction2<ErrorCode, Integer, Unit>) composeFunction2;
        this.errorCode = i;
        this.loadingCallback = (Callback4<Boolean, Unit>) callback4;
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> continuation2) {
        NativeMediumVideoAdLoadSuspend onLoadFinished = new NativeMediumVideoAdLoadSuspend(this.errorCallback, this.errorCode, this.loadingCallback, (Continuation2) continuation2);
        // state holds the ViewState argument that invokeSuspend reads.
        onLoadFinished.state = obj;
        return (Continuation2<Unit>) (Continuation2) onLoadFinished;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so state is never shared between calls.
        return ((NativeMediumVideoAdLoadSuspend) (Object) create((ViewState) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed result passed in is rethrown before state is read.
        ResultUtils.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        if (viewState instanceof ViewState.Failed) {
            this.errorCallback.invoke(NativeAdError.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR, new Integer(this.errorCode));
        } else if (Intrinsics.areEqual(viewState, ViewState.Cancelled.INSTANCE)) {
            this.loadingCallback.invoke(Boolean.FALSE);
        } else if (Intrinsics.areEqual(viewState, ViewState.Empty.INSTANCE)) {
            this.loadingCallback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
