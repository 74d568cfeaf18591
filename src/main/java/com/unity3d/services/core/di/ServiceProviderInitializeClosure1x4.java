package com.unity3d.services.core.di;

import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Dispatcher;
import com.ixvonix.lib.FunctionBase;

import org.jetbrains.annotations.NotNull;

/**
 * Factory that returns the module's IO dispatcher. It does no registry lookups.
 */
final class ServiceProviderInitializeClosure1x4 extends FunctionBase<Dispatcher> implements ComposeNodeFactory<Dispatcher> {
    public final /* synthetic */ UnityAdsModule moduleInstance;

    @Override
    @NotNull
    public final Dispatcher invoke() {
        // Delegates on every call. Any single shared dispatcher depends on the module or registry.
        return this.moduleInstance.ioDispatcher();
    }

    public ServiceProviderInitializeClosure1x4(UnityAdsModule unityAdsModule) {
        super(0);
        this.moduleInstance = unityAdsModule;
    }
}
