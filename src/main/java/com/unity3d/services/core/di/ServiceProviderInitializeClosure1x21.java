package com.unity3d.services.core.di;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;

import com.ixvonix.lib.ClassReferenceFactory;
import com.ixvonix.lib.FunctionBase;
import com.ixvonix.lib.ComposeNodeFactory;
import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.datastore.ByteStringStoreOuterClass;

import org.jetbrains.annotations.NotNull;

/**
 * The GL info store takes a third dependency, the DataMigration registered as "glinfo". Migrations
 * run on existing data when the store is created.
 */
final class ServiceProviderInitializeClosure1x21 extends FunctionBase<DataStore<ByteStringStoreOuterClass.ByteStringStore>> implements ComposeNodeFactory<DataStore<ByteStringStoreOuterClass.ByteStringStore>> {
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
        // Three keyed lookups are made here: the unnamed Context, "io_dispatcher", and the
        // "glinfo" migration. Renaming any one of them at registration breaks this resolution.
        return this.$moduleInstance.glInfoDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", ClassReferenceFactory.a(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", ClassReferenceFactory.a(Dispatcher.class))), (DataMigration) this.$this_registry.resolveService(new ServiceKey("glinfo", ClassReferenceFactory.a(DataMigration.class))));
    }
}
