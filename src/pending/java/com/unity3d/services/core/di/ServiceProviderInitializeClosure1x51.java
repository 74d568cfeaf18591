/*
 * Supplies a DataStore migration for a ByteStringStore. Invoke resolves a GetOpenGLRendererInfo
 * from the registry and wraps it in a new FetchGLInfoDataMigration. The declared return type is
 * the DataMigration interface, so callers see only the migration contract, not the concrete class.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataMigration;

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration;
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo;
import com.unity3d.ads.datastore.ByteStringStoreOuterClass;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x51 extends Lambda<DataMigration<ByteStringStoreOuterClass.ByteStringStore>> implements Function0<DataMigration<ByteStringStoreOuterClass.ByteStringStore>> {
    public final /* synthetic */ ServicesRegistry thisRegistry;

    @Override
    @NotNull
    public final DataMigration<ByteStringStoreOuterClass.ByteStringStore> invoke() {
        // The renderer-info use case is resolved here, when the migration object is built, and
        // handed to its constructor.
        return new FetchGLInfoDataMigration((GetOpenGLRendererInfo) this.thisRegistry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(GetOpenGLRendererInfo.class))));
    }

    public ServiceProviderInitializeClosure1x51(ServicesRegistry servicesRegistry) {
        super(0);
        this.thisRegistry = servicesRegistry;
    }
}
