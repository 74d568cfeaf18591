package com.unity3d.services.core.di;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.FunctionBase;
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource;
import com.unity3d.ads.core.data.datasource.MediationDataSource;
import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;

/**
 * Factory for MediationDataSource, reading from the JsonStorage registered as "PUBLIC".
 */
final class ServiceProviderInitializeClosure1x47 extends FunctionBase<MediationDataSource> implements ComposeNodeFactory<MediationDataSource> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final MediationDataSource invoke() {
        // Looked up at call time. Using "PRIVATE" instead would read mediation data from the other
        // storage.
        return new AndroidMediationDataSource((JsonStorage) this.thisRegistry.resolveService(new ServiceKey("PUBLIC", ClassReferenceFactory.forClass(JsonStorage.class))));
    }

    public ServiceProviderInitializeClosure1x47(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
