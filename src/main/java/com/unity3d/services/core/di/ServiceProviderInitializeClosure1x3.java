package com.unity3d.services.core.di;

import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Dispatcher;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the module's default dispatcher. The timer factory resolves it as "default_dispatcher".
 */
final class ServiceProviderInitializeClosure1x3 extends FunctionBase<Dispatcher> implements ComposeNodeFactory<Dispatcher> {
    public final UnityAdsModule $moduleInstance;

    public ServiceProviderInitializeClosure1x3(UnityAdsModule $moduleInstance) {
        super(0);
        this.$moduleInstance = $moduleInstance;
    }

    @Override
    @NotNull
    public final Dispatcher invoke() {
        return this.$moduleInstance.defaultDispatcher();
    }
}
