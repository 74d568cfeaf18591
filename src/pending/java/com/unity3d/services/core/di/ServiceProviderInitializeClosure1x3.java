/*
 * A registry factory that hands out the module's default dispatcher. It captures only the module
 * and makes no registry lookups, so it does not depend on other registrations.
 */
package com.unity3d.services.core.di;

import com.ixvonix.lib.Dispatcher;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the module's default dispatcher. The timer factory resolves it as "default_dispatcher".
 */
final class ServiceProviderInitializeClosure1x3 extends Lambda<Dispatcher> implements Function0<Dispatcher> {
    public final UnityAdsModule $moduleInstance;

    public ServiceProviderInitializeClosure1x3(UnityAdsModule $moduleInstance) {
        super(0);
        this.$moduleInstance = $moduleInstance;
    }

    @Override
    @NotNull
    public final Dispatcher invoke() {
        // Each call asks the module again, so whether one dispatcher is shared is up to the module
        // or the registry's caching.
        return this.$moduleInstance.defaultDispatcher();
    }
}
