/*
 * Static-markup ad loader that joins an AdUnitLoader with an AdBridge built from the render handle
 * and settings. A coroutine scope made in the constructor is shared by the loader, by dispatch
 * work and by the shared flow state. load goes straight to the loader, and dispatch launches a
 * DispatchBlock in the scope with the options and payload. destroy cancels the scope first and
 * then destroys the bridge.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdLoader4 implements Compressor5<AdLoadParams, AdWebViewConfig> {
    @NotNull
    public final Context context;
    @NotNull
    public final ComposableContent listener;
    @NotNull
    public final AdMarkupType type;
    @NotNull
    public final ScopeHandle scope;
    @NotNull
    public final AdBridge bridge;
    @NotNull
    public final AdUnitLoader loader;
    @NotNull
    public final PageNavigator loadedState;
    @NotNull
    public final Lazy flowState;
    @NotNull
    public final PageNavigator readyState;

    public AdLoader4(@NotNull Context context, @NotNull ComposeState renderHandle, @NotNull String adUnitId, @NotNull AdSettings constraints, @NotNull ComposableContent listener) {
        this.context = context;
        this.listener = listener;
        this.type = AdMarkupType.STATIC;
        TaskDispatcher dispatcher = DispatcherProvider.DEFAULT;
        // This one scope is handed to the loader and used by dispatch and the flow share, so
        // cancelling it in destroy reaches all three.
        this.scope = ScopeUtils.create(ScopeContext.DEFAULT);
        this.bridge = new AdBridge(context, renderHandle, constraints);
        this.loader = new AdUnitLoader(adUnitId, this.scope, this.bridge);
        Boolean initial = Boolean.FALSE;
        // Starts false and is read only by the flow-state initializer; isLoaded reports the
        // loader's own flow instead.
        this.loadedState = DateUtils.wrapValue(initial);
        // Built on first access from the loaded state and the bridge's flow
        this.flowState = LazyValues.create(new FlowStateInitializer());
        // Starts false; getReadyState returns this holder itself.
        this.readyState = DateUtils.wrapValue(initial);
    }

    @Override
    public final void load(long j, @Nullable AdLoader5.LoadCallback callback) {
        this.loader.load(j, callback);
    }

    @Override
    public final void destroy() {
        ScopeUtils.cancel(this.scope, null);
        this.bridge.destroy();
    }

    @Override
    public final void dispatch(Object obj, Payload payload) {
        AdWebViewConfig adWebViewConfig = (AdWebViewConfig) obj;
        // A null options object fails this check before any work is launched.
        Intrinsics.checkNotNullParameter(adWebViewConfig, "options");
        InputStack.group(this.scope, null, 0, new DispatchBlock(this, adWebViewConfig, payload, null), 3);
    }

    @Override
    @NotNull
    public final AdMarkupType getCreativeType() {
        return this.type;
    }

    @Override
    @NotNull
    public final ValueHolder3<Boolean> isLoaded() {
        return this.loader.loadedFlow;
    }

    @Override
    @NotNull
    public final ValueHolder3<Boolean> getReadyState() {
        return this.readyState;
    }

    @Override
    @NotNull
    public final ValueHolder3<Boolean> getFlowState() {
        // The Lazy builds the combined flow on the first call and returns that same instance
        // afterwards.
        return (ValueHolder3) this.flowState.getValue();
    }

    final class FlowStateInitializer extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            PageNavigator loadedState = AdLoader4.this.loadedState;
            ErrorFlow flow = AdLoader4.this.bridge.flow;
            AdDisplayingCombiner combiner = new AdDisplayingCombiner(null);
            // Combines loadedState with the bridge flow through AdDisplayingCombiner and shares
            // the result in the scope, starting from false until values arrive.
            return ServerDataStore.shareIn(new CombinedFlow(loadedState, flow, combiner), AdLoader4.this.scope, Dispatchers2.DEFAULTS.firstProvider, Boolean.FALSE);
        }

        public FlowStateInitializer() {
            super(0);
        }
    }
}
