/*
 * Returns the module's IO dispatcher on each invoke, delegating straight to ioDispatcher on the
 * captured module.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x4 extends Lambda<Dispatcher> implements Function0<Dispatcher> {
    /**
     * Assigned once in the constructor and final, so every invoke uses the same module.
     */
    public final /* synthetic */ UnityAdsModule moduleInstance;

    @Override
    @NotNull
    public final Dispatcher invoke() {
        return this.moduleInstance.ioDispatcher();
    }

    public ServiceProviderInitializeClosure1x4(UnityAdsModule unityAdsModule) {
        super(0);
        this.moduleInstance = unityAdsModule;
    }
}
