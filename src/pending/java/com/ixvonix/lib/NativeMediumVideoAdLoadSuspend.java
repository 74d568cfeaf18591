/*
 * Kotlin suspend lambda that reacts to one view state of a native medium video ad. The create
 * method builds a fresh copy holding the state argument, and invoke runs that copy's invokeSuspend
 * at once. The state is mapped to a callback: a failure reports an asset-load error with the
 * stored error code. Cancellation reports loading as false, an empty state reports it as true, and
 * any other state is ignored.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider.NativeMediumVideoAdViewProvider$createNativeAdView$1", f = "NativeMediumVideoAdViewProvider.kt", l = {}, m = "invokeSuspend")
public final class NativeMediumVideoAdLoadSuspend extends SuspendLambda implements Function2 {
    public final Function2<ErrorCode, Integer, Unit> errorCallback;
    public final int errorCode;
    public final Function1<Boolean, Unit> loadingCallback;

    // Holds the ViewState passed to create. It stays null on an instance built directly by the
    // constructor, and such an instance runs no callback.
    public Object state;

    public NativeMediumVideoAdLoadSuspend(Function2<? super ErrorCode, ? super Integer, Unit> composeFunction2, int i, Function1<? super Boolean, Unit> callback4, Continuation<? super NativeMediumVideoAdLoadSuspend> continuation) {
        // Arity 2 matches Function2: the state and the continuation.
        super(2, (Continuation) continuation);
        this.errorCallback = (Function2<ErrorCode, Integer, Unit>) composeFunction2;
        this.errorCode = i;
        this.loadingCallback = (Function1<Boolean, Unit>) callback4;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation2) {
        // Each call gets its own instance, so the state from one invocation never leaks into
        // another that shares the same callbacks.
        NativeMediumVideoAdLoadSuspend onLoadFinished = new NativeMediumVideoAdLoadSuspend(this.errorCallback, this.errorCode, this.loadingCallback, (Continuation) continuation2);
        onLoadFinished.state = obj;
        return (Continuation<Unit>) (Continuation) onLoadFinished;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a ViewState, or the cast throws.
        return ((NativeMediumVideoAdLoadSuspend) (Object) create((ViewState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // If the resumed result is a failure, its exception is rethrown here before any callback
        // runs.
        ResultKt.throwOnFailure(obj);
        ViewState viewState = (ViewState) this.state;
        if (viewState instanceof ViewState.Failed) {
            // The error code from construction is passed through unchanged with the fixed
            // asset-load error.
            this.errorCallback.invoke(NativeAdError.NATIVE_AD_MEDIUM_VIEW_VAST_ASSET_LOAD_ERROR, new Integer(this.errorCode));
        } else if (Intrinsics.areEqual(viewState, ViewState.Cancelled.INSTANCE)) {
            // Cancelled and Empty are compared by identity with their singletons, so only those
            // exact objects match.
            this.loadingCallback.invoke(Boolean.FALSE);
        } else if (Intrinsics.areEqual(viewState, ViewState.Empty.INSTANCE)) {
            this.loadingCallback.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
