/*
 * Supplies the main Dispatcher by delegating straight to the module's mainDispatcher, with no
 * registry lookup.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x2 extends Lambda<Dispatcher> implements Function0<Dispatcher> {
    public final UnityAdsModule $moduleInstance;

    public ServiceProviderInitializeClosure1x2(UnityAdsModule $moduleInstance) {
        super(0);
        this.$moduleInstance = $moduleInstance;
    }

    @Override
    @NotNull
    public final Dispatcher invoke() {
        // Each invoke calls mainDispatcher again; whether that call returns a shared object
        // depends on the module.
        return this.$moduleInstance.mainDispatcher();
    }
}
