/*
 * Builds an AsyncTokenStorage through the module's asyncTokenStorage, combining the registry's
 * TokenStorage with its SDKMetricsSender. Both dependencies are fetched when invoke runs, not when
 * this object is constructed.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.ads.token.AsyncTokenStorage;
import com.unity3d.services.ads.token.TokenStorage;
import com.unity3d.services.core.request.metrics.SDKMetricsSender;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x27 extends Lambda<AsyncTokenStorage> implements Function0<AsyncTokenStorage> {
    /**
     * The module that performs the construction; this class only gathers its two inputs.
     */
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x27(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final AsyncTokenStorage invoke() {
        // TokenStorage is resolved before SDKMetricsSender, and each invoke repeats both lookups
        // and the module call.
        return this.$moduleInstance.asyncTokenStorage((TokenStorage) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(TokenStorage.class))), (SDKMetricsSender) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SDKMetricsSender.class))));
    }
}
