/*
 * Produces the glInfo ByteStringStore DataStore by calling the module's glInfoDataStore with three
 * registry entries: the Context, the Dispatcher named io_dispatcher and the DataMigration named
 * glinfo. It is the only Context-plus-dispatcher store supplier here that also passes a migration.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;

import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.datastore.ByteStringStoreOuterClass;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x21 extends Lambda<DataStore<ByteStringStoreOuterClass.ByteStringStore>> implements Function0<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x21(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final DataStore<ByteStringStoreOuterClass.ByteStringStore> invoke() {
        // Lookups run in argument order: Context, then io_dispatcher, then glinfo. The
        // DataMigration is looked up by its raw class, so its type parameters are not checked.
        return this.$moduleInstance.glInfoDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))), (DataMigration) this.$this_registry.resolveService(new ServiceKey("glinfo", Reflection.getOrCreateKotlinClass(DataMigration.class))));
    }
}
