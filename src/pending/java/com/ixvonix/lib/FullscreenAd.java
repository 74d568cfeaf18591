/*
 * Fullscreen MRAID ad controller that ties a renderer, an ad loader and three boolean state values
 * together. The constructor builds the close and error callbacks around this instance and passes
 * them, with the markup and configs, into a FullscreenRenderer. It then wraps the renderer in an
 * AdLoader that runs on a main-dispatcher coroutine scope. load stores the callback and hands the
 * work to the loader. show stores the ad callback, asks MraidActivity to open the renderer's
 * content, and sets loadedState when that succeeds. destroy cancels the scope, tears down the
 * renderer and clears loadedState.
 */
package com.ixvonix.lib;

import android.content.Context;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class FullscreenAd implements AdController<AdCallback, AdWebViewConfig> {

    @NotNull
    public final MraidConfig options;

    @NotNull
    public final AdCreativeType creativeType;

    @NotNull
    public final CoroutineScope scope;

    @NotNull
    public final FullscreenRenderer renderer;

    @NotNull public final AdLoader loader;

    /**
     * CloseCallback reads this field when the ad closes. It stays null until show runs, so a close
     * before then reaches no callback.
     */
    @Nullable public AdCallback adCallback;
    @Nullable public LoadListener.Callback showCallback;

    @NotNull public final Context context;

    public boolean showRequested = false;

    public FullscreenAd(
        @NotNull Context context,
        @NotNull String adm,
        @NotNull ViewConfig viewConfig,
        @NotNull MraidConfig options
    ) {
        this.context = context;
        this.options = options;
        this.creativeType = AdCreativeType.MRAID;

        CoroutineDispatcher defaultDispatcher = DispatcherHolder.DEFAULT;
        this.scope = CoroutineScopeKt.CoroutineScope(MainDispatcherHolder.DISPATCHER);

        CloseCallback closeCallback = new CloseCallback(this);
        ErrorHandler onError = new ErrorHandler(this);

        AdWebViewConfig adWebViewConfig = new AdWebViewConfig(0);
        this.renderer = new FullscreenRenderer(
            adm, viewConfig, this, context, closeCallback, onError, adWebViewConfig, options
        );

        // The loader is given the same scope that destroy cancels.
        this.loader = new AdLoader(this.scope, this.renderer);
    }

    @Override
    public final void load(long timeout, @Nullable LoadListener.Callback callback) {
        this.showCallback = callback;
        this.loader.load(timeout, callback);
    }

    @Override
    public final void destroy() {
        CoroutineScopes.cancel(
            this.scope, null
        );
        this.renderer.destroy();
        this.loadedState.setValue(Boolean.FALSE);
    }

    @Override
    public final void show(Object optionsObj, ShowAdCallback callback) {
        // A null value passes the cast and is then rejected by the null check; an object of
        // another type fails at the cast itself.
        AdWebViewConfig options = (AdWebViewConfig) optionsObj;
        Intrinsics.checkNotNullParameter(options, "options");
        this.adCallback = callback;
        this.showRequested = true;

        MraidConfig mraidConfig = MraidActivity.c;
        // The boolean result decides the outcome: false reports
        // MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR to the callback and leaves loadedState
        // unchanged.
        boolean result = MraidActivity.a.b(
            this.renderer.p, this.context, options, this.options
        );

        if (!result) {
            callback.onError(AdErrorCode.MRAID_FULLSCREEN_AD_ACTIVITY_SHOW_FAILED_ERROR);
        } else {
            this.loadedState.setValue(Boolean.TRUE);
        }
    }

    @Override
    @NotNull
    public final AdCreativeType getCreativeType() {
        return this.creativeType;
    }

    /**
     * Reports the loader's own state value, not loadedState, which show, destroy and the renderer
     * write.
     */
    @Override
    @NotNull
    public final StateValue<Boolean> isLoaded() {
        return this.loader.loaded;
    }

    @Override
    @NotNull
    public final StateValue<Boolean> isReady() {
        return this.readyState;
    }

    @Override
    @NotNull
    public final StateValue<Boolean> isShowing() {
        return this.showingState;
    }

    @NotNull
    public final MutableStateValue loadedState = CommonUtils.wrapValue(Boolean.FALSE);
    /**
     * readyState is the same object as loadedState, so isReady follows every write that show,
     * destroy or FullscreenRenderer.d makes to loadedState.
     */
    @NotNull
    public final MutableStateValue readyState = this.loadedState;
    @NotNull
    public final MutableStateValue showingState = CommonUtils.wrapValue(Boolean.FALSE);
}
