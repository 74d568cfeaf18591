/*
 * Turns the IAP transaction store into a data source each time the factory is called. The captured
 * registry is queried only inside invoke, so the store is looked up when the data source is
 * needed, not when this factory is built.
 */
package com.unity3d.services.core.di;

import androidx.datastore.core.DataStore;

import com.unity3d.ads.core.data.datasource.ByteStringDataSource;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Wraps the DataStore named "iap_transaction.pb" in a ByteStringDataSource.
 */
final class ServiceProviderInitializeClosure1x25 extends Lambda<ByteStringDataSource> implements Function0<ByteStringDataSource> {
    public final UnityAdsModule $moduleInstance;
    /**
     * Queried on every invoke; building this factory does not touch the registry.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x25(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final ByteStringDataSource invoke() {
        // This uses the module's single-argument iapTransactionDataStore overload, not the
        // Context-based one.
        return this.$moduleInstance.iapTransactionDataStore((DataStore) this.$this_registry.resolveService(new ServiceKey("iap_transaction.pb", Reflection.getOrCreateKotlinClass(DataStore.class))));
    }
}
