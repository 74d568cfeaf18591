/*
 * Turns the DataStore registered as native_configuration.pb into a ByteStringDataSource through
 * the module's nativeConfigurationDataStore overload that accepts a DataStore.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x20 extends Lambda<ByteStringDataSource> implements Function0<ByteStringDataSource> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x20(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final ByteStringDataSource invoke() {
        // Only the raw DataStore class goes into the key, so the generic element type is not part
        // of the lookup and is not checked by the cast.
        return this.$moduleInstance.nativeConfigurationDataStore((DataStore) this.$this_registry.resolveService(new ServiceKey("native_configuration.pb", Reflection.getOrCreateKotlinClass(DataStore.class))));
    }
}
