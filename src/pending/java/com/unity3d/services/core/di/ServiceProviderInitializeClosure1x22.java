/*
 * Wraps the DataStore registered under glinfo.pb in a ByteStringDataSource, using the module's
 * glInfoDataStore overload that takes a DataStore.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x22 extends Lambda<ByteStringDataSource> implements Function0<ByteStringDataSource> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x22(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final ByteStringDataSource invoke() {
        // The name here is glinfo.pb, which is distinct from the glinfo name used for the
        // DataMigration lookup in the store supplier. Because the key uses the raw DataStore
        // class, the element type is not checked.
        return this.$moduleInstance.glInfoDataStore((DataStore) this.$this_registry.resolveService(new ServiceKey("glinfo.pb", Reflection.getOrCreateKotlinClass(DataStore.class))));
    }
}
