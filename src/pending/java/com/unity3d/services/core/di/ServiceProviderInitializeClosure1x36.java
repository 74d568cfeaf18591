/*
 * Creates an AlternativeFlowReader directly, without going through the module. It is built from a
 * ConfigurationReader and a SessionRepository, both resolved from the registry. Only the registry
 * is captured, and each invoke constructs a new reader object.
 */
package com.unity3d.services.core.di;

import com.unity3d.ads.core.configuration.AlternativeFlowReader;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.services.core.configuration.ConfigurationReader;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x36 extends Lambda<AlternativeFlowReader> implements Function0<AlternativeFlowReader> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final AlternativeFlowReader invoke() {
        // ConfigurationReader is resolved before SessionRepository, matching the constructor's
        // parameter order.
        return new AlternativeFlowReader((ConfigurationReader) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(ConfigurationReader.class))), (SessionRepository) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(SessionRepository.class))));
    }

    public ServiceProviderInitializeClosure1x36(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
