package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class VastAdLoader implements CreativeLoader<VastShowParams, VastLoadOptions> {

    @NotNull
    public final CreativeType creativeType = CreativeType.VAST;
    @NotNull
    public final ValueHolder3 loadedState;
    @NotNull
    public final ValueHolder3 readyState;
    @NotNull
    public final ValueHolder3 destroyedState;
    @NotNull
    public final ValueHolder3 closedState;

    @NotNull
    public final OperatorCall scope;

    @NotNull
    public final Context context;
    @NotNull
    public final RendererSettings options;
    @NotNull
    public final VastLoadHandler parser;

    public VastAdLoader(@NotNull Context context,
                        @NotNull com.moloco.sdk.internal.ortb.model.b adModel,
                        @NotNull LoadTracker tracker,
                        @NotNull RewardRepository rewardRepository,
                        @NotNull RendererSettings options,
                        boolean isDebug) {
        this.context = context;
        this.options = options;
        // All load work runs in this main-dispatcher scope, and destroy cancels it.
        scope = CoroutineContexts.createScope(MainDispatcherHolder.dispatcher);
        parser = new VastLoadHandler(adModel, scope, rewardRepository, tracker, isDebug);
        loadedState = DateUtils.wrapValue(Boolean.FALSE);
        // Ready and loaded share one holder, so they always read the same value.
        readyState = loadedState;
        destroyedState = DateUtils.wrapValue(Boolean.FALSE);
        // Closed and destroyed share one holder, so isDestroyed reflects both.
        closedState = destroyedState;
    }

    @Override
    public final void destroy() {
        // Cancelling the scope stops any load still in flight. Then the destroyed state is set.
        CoroutineContexts.cancel(scope, null);
        destroyedState.setValue(Boolean.TRUE);
    }

    @Override
    public final void load(Object obj, LoadListener listener) {
        VastLoadOptions options = (VastLoadOptions) obj;
        Intrinsics.checkNotNullParameter(options, "options");
        // The load runs asynchronously; the listener gets the result from VastLoadJob, not from
        // this method.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VastLoadJob(this, listener, options, null));
    }

    @Override
    public final void onTimeout(long timeout, @Nullable TimeoutCallbacks.Listener listener) {
        parser.onTimeout(timeout, listener);
    }

    @NotNull
    @Override
    public final CreativeType getCreativeType() {
        return creativeType;
    }

    @NotNull
    @Override
    public final StateValue<Boolean> isLoaded() {
        // Loaded state comes from the parser, not from the loadedState field in this class.
        return parser.loadedState;
    }

    @NotNull
    @Override
    public final StateValue<Boolean> isDestroyed() {
        return closedState;
    }

    @NotNull
    @Override
    public final StateValue<Boolean> isReady() {
        return readyState;
    }
}
