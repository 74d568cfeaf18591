/*
 * Coroutine body that receives each UiState and turns it into a ViewState on the hosting ad
 * controller. create copies the incoming state into a fresh instance's input field, invoke runs
 * that instance, and invokeSuspend branches on the state. Error also fires the ad's tracking URLs
 * before reporting failure; Empty and Idle each call a host callback after setting the view state;
 * Success tells the ad it is ready before marking it loaded.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl$2", f = "AdControllerImpl.kt", l = {}, m = "invokeSuspend")
public final class AdStateCollector extends SuspendLambda implements Function2 {
    // Set only by create on the new instance, so each emitted state is handled by its own object.
    public Object input;
    public final AdController2 host;

    public AdStateCollector(AdController2 adController2, Continuation<? super AdStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.host = adController2;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        final AdController2 host = this.host;
        AdStateCollector adStateCollector = new AdStateCollector(host, (Continuation) continuation);
        adStateCollector.input = obj;
        return (Continuation<Unit>) (Continuation) adStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a UiState; any other type fails this cast.
        return ((AdStateCollector) (Object) create((UiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        AdController2 host = this.host;
        final CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed as the resume value is rethrown before the state is examined.
        ResultKt.throwOnFailure(obj);
        final UiState uiState = (UiState) this.input;
        // Error is matched by type because it carries an error value; the other states are
        // compared by equality with their single instances.
        if (uiState instanceof UiState.Error) {
            final VastAdState vastAd = host.vastAd;
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.x linear = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.x.Linear;
            final List<String> timeUpdateTrackingUrls = vastAd.trackingUrls;
            // A null URL list skips tracking and goes straight to the Failed state.
            if (timeUpdateTrackingUrls != null) {
                EventTracker2.DefaultImpls.trackEvents(vastAd.eventUrl, timeUpdateTrackingUrls, linear, 12);
            }
            host.setViewState(new ViewState.Failed(((UiState.Error) uiState).error));
        } else if (Intrinsics.areEqual(uiState, UiState.Loading.INSTANCE)) {
            host.setViewState(ViewState.Initial.instance);
        } else if (Intrinsics.areEqual(uiState, UiState.Empty.INSTANCE)) {
            host.setViewState(ViewState.Cancelled.instance);
            host.onCancelledState();
        } else if (Intrinsics.areEqual(uiState, UiState.Idle.INSTANCE)) {
            host.setViewState(ViewState.Empty.instance);
            host.onEmptyState();
        } else {
            // A state outside the five handled ones leaves the view state untouched.
            if (!Intrinsics.areEqual(uiState, UiState.Success.INSTANCE)) {
                return Unit.INSTANCE;
            }
            // The ad's onReady runs before the view state changes to Loaded.
            host.vastAd.onReady();
            host.setViewState(ViewState.Loaded.instance);
        }
        return Unit.INSTANCE;
    }
}
