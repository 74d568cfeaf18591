/*
 * Supplies an InitializeStateNetworkError built around the ISDKDispatchers held in the registry,
 * and resolves that dependency only when the function is invoked.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.core.domain.ISDKDispatchers;
import com.unity3d.services.core.domain.task.InitializeStateNetworkError;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x167 extends Lambda<InitializeStateNetworkError> implements Function0<InitializeStateNetworkError> {
    /**
     * The registry is captured here and read on each invoke rather than once at construction.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x167(ServicesRegistry $this_registry) {
        super(0);
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final InitializeStateNetworkError invoke() {
        // The cast to ISDKDispatchers fails with ClassCastException if the registry returns
        // another type.
        return new InitializeStateNetworkError((ISDKDispatchers) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ISDKDispatchers.class))));
    }
}
