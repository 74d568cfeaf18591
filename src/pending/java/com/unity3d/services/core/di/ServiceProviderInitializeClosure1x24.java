/*
 * Produces a ByteStringStore DataStore through the module's iapTransactionDataStore, given the
 * registry's Context and the Dispatcher named io_dispatcher.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.datastore.ByteStringStoreOuterClass;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x24 extends Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>> implements Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
    /**
     * The module that supplies iapTransactionDataStore. It is captured alongside the registry so
     * that nothing is built before invoke.
     */
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x24(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final DataStore<ByteStringStoreOuterClass.ByteStringStore> invoke() {
        // Makes the same two lookups as the other Context-plus-io_dispatcher store suppliers; only
        // the module method differs. Changing the dispatcher name here affects this store alone.
        return this.$moduleInstance.iapTransactionDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))));
    }
}
