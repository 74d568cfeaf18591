/*
 * Produces the ByteStringStore DataStore from the module's nativeConfigurationDataStore, given the
 * registry's Context and the Dispatcher named io_dispatcher. It has the same
 * Context-plus-io_dispatcher shape as the privacy, glInfo, universal request, iapTransaction and
 * web view configuration store suppliers in this package.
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

final class ServiceProviderInitializeClosure1x19 extends Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>> implements Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x19(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final DataStore<ByteStringStoreOuterClass.ByteStringStore> invoke() {
        // Java evaluates arguments left to right, so the Context is resolved before the
        // Dispatcher. Either cast throws ClassCastException if the matching entry has the wrong
        // type.
        return this.$moduleInstance.nativeConfigurationDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))));
    }
}
