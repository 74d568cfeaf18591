/*
 * Produces the ByteStringStore DataStore that UnityAdsModule builds in privacyFsmDataStore,
 * feeding it the registry's Context and the Dispatcher registered under io_dispatcher. Both the
 * module instance and the registry are captured, so all of the work waits until invoke.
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

final class ServiceProviderInitializeClosure1x17 extends Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>> implements Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
    /**
     * The module that owns the privacyFsmDataStore factory. This overload takes a Context and a
     * Dispatcher, unlike the overload used elsewhere in this package that takes a DataStore.
     */
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x17(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final DataStore<ByteStringStoreOuterClass.ByteStringStore> invoke() {
        return this.$moduleInstance.privacyFsmDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))));
    }
}
