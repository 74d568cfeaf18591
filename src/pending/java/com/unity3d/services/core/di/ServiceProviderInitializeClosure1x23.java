/*
 * Produces a DataStore of UniversalRequestStore, not ByteStringStore, through the module's
 * universalRequestDataStore, given the registry's Context and the Dispatcher named io_dispatcher.
 * Both lookups are put off until invoke and are repeated on each call.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x23 extends Lambda<DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore>> implements Function0<DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore>> {
    /**
     * The module whose universalRequestDataStore builds the store; it is held only to make that
     * one call.
     */
    public final UnityAdsModule $moduleInstance;
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x23(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final DataStore<UniversalRequestStoreOuterClass.UniversalRequestStore> invoke() {
        // The Context resolves before the io_dispatcher lookup. If either key holds an entry of
        // the wrong type, the cast fails with ClassCastException.
        return this.$moduleInstance.universalRequestDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))));
    }
}
