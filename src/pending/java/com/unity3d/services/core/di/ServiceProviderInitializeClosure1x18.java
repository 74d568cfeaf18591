/*
 * Wraps the DataStore registered under the name privacy_fsm.pb in a ByteStringDataSource, using
 * the module's privacyFsmDataStore overload that takes a DataStore.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x18 extends Lambda<ByteStringDataSource> implements Function0<ByteStringDataSource> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x18(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final ByteStringDataSource invoke() {
        // The key uses the raw DataStore class, so neither the lookup nor this cast checks the
        // element type. A store of another element type would get past this point.
        return this.$moduleInstance.privacyFsmDataStore((DataStore) this.$this_registry.resolveService(new ServiceKey("privacy_fsm.pb", Reflection.getOrCreateKotlinClass(DataStore.class))));
    }
}
