package com.unity3d.services.core.di;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.unity3d.ads.core.configuration.AlternativeFlowReader;
import com.unity3d.ads.core.data.repository.SessionRepository;
import com.unity3d.services.core.configuration.ConfigurationReader;

import org.jetbrains.annotations.NotNull;

/**
 * Factory that builds an AlternativeFlowReader directly. It uses no module method, so it keeps
 * only the registry.
 */
final class ServiceProviderInitializeClosure1x36 extends FunctionBase<AlternativeFlowReader> implements ComposeNodeFactory<AlternativeFlowReader> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final AlternativeFlowReader invoke() {
        // The ConfigurationReader and SessionRepository come from their default registrations.
        // Each invoke constructs a new reader around whatever those lookups return.
        return new AlternativeFlowReader((ConfigurationReader) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(ConfigurationReader.class))), (SessionRepository) this.thisRegistry.resolveService(new ServiceKey("", ClassReferenceFactory.forClass(SessionRepository.class))));
    }

    public ServiceProviderInitializeClosure1x36(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
