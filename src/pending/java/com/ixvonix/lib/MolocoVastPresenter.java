/*
 * Presenter for a VAST video ad. The constructor launches a load task in the given scope and
 * derives a shared event stream from a render-state holder. reload runs the dismiss callback,
 * clear runs the click callback and opens the click URL, and destroy tears down whatever the
 * holder currently contains.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class MolocoVastPresenter implements Lifecycle2 {

    @Nullable
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y vastModel;

    @Nullable
    public final String clickUrl;

    @NotNull
    public final ComposeState customUserEventBuilderService;

    @NotNull
    public final ExternalLinkHandler externalLinkHandler;

    @Nullable
    public final Function0<Unit> onClickCallback;

    @Nullable
    public final Function0<Unit> onDismissCallback;

    @NotNull
    public final ValueHolder3 renderState;

    @NotNull
    public final SharedStateFlow stateFlow;

    /**
     * Only context, the event builder service and the link handler are null-checked; the skip
     * offset and bitrate go only to the load task and are not stored.
     */
    public MolocoVastPresenter(@Nullable com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.y vastModel, @Nullable Integer preferredSkipOffset, @Nullable Integer maxVideoBitrate, @Nullable String clickUrl, @NotNull CoroutineScope coroutineScope, @NotNull Context context, @NotNull ComposeState customUserEventBuilderService, @NotNull ExternalLinkHandler externalLinkHandler, @Nullable ClickCallback onClickCallback, @Nullable DismissCallback onDismissCallback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(customUserEventBuilderService, "customUserEventBuilderService");
        Intrinsics.checkNotNullParameter(externalLinkHandler, "externalLinkHandler");
        this.vastModel = vastModel;
        this.clickUrl = clickUrl;
        this.customUserEventBuilderService = customUserEventBuilderService;
        this.externalLinkHandler = externalLinkHandler;
        this.onClickCallback = onClickCallback;
        this.onDismissCallback = onDismissCallback;
        // The holder starts empty and is created before the load task receives this presenter.
        this.renderState = CommonUtils.wrapValue(null);
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VastLoadTask(this, context, preferredSkipOffset, maxVideoBitrate, null));
        this.stateFlow = ServerDataStore.shareIn(new RenderStateEventFlow(this.renderState), coroutineScope, Dispatchers2.Defaults.createRange(), null);
    }

    @Override
    @NotNull
    public State3<PresenterEvent> getEvents() {
        return this.stateFlow;
    }

    @Override
    public void reload() {
        Function0<Unit> onDismissCallback = this.onDismissCallback;
        // The dismiss callback is optional; when it is absent, reload does nothing.
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }

    }

    @Override
    public void clear() {
        String clickUrl = this.clickUrl;
        // Without a click URL neither the click callback nor the link handler runs.
        if (clickUrl != null) {
            Function0<Unit> onClickCallback = this.onClickCallback;
            if (onClickCallback != null) {
                onClickCallback.invoke();
            }

            this.externalLinkHandler.handle(clickUrl);
        }

    }

    @Override
    public void destroy() {
        ValueHolder3 renderState = this.renderState;
        // Destroys the current value first and then clears the holder, so a second call finds null
        // and only sets null again.
        ChainedDestroyable value = (ChainedDestroyable) renderState.getValue();
        if (value != null) {
            value.destroy();
        }

        renderState.setValue(null);
    }
}
