/*
 * Hands out the web view event sender held by SharedInstances instead of building one, so each
 * invoke returns whatever that shared holder currently supplies.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.core.webview.bridge.IEventSender;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x171 extends Lambda<IEventSender> implements Function0<IEventSender> {
    /**
     * A single shared instance; the function captures no state, so one object serves all callers.
     */
    public static final ServiceProviderInitializeClosure1x171 INSTANCE = new ServiceProviderInitializeClosure1x171();

    public ServiceProviderInitializeClosure1x171() {
        super(0);
    }

    @Override
    @NotNull
    public final IEventSender invoke() {
        return SharedInstances.INSTANCE.getWebViewEventSender();
    }
}
