/*
 * Produces a DataStore of WebViewConfigurationStore by calling the module's
 * webViewConfigurationDataStore with the registry's Context and the Dispatcher named
 * io_dispatcher.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import androidx.datastore.core.DataStore;

import com.ixvonix.lib.Dispatcher;
import com.unity3d.ads.datastore.WebviewConfigurationStore;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x26 extends Lambda<DataStore<WebviewConfigurationStore.WebViewConfigurationStore>> implements Function0<DataStore<WebviewConfigurationStore.WebViewConfigurationStore>> {
    /**
     * The module that holds the webViewConfigurationDataStore factory.
     */
    public final UnityAdsModule $moduleInstance;
    /**
     * The registry is read only inside invoke: once for the Context and once for the dispatcher.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x26(UnityAdsModule $moduleInstance, ServicesRegistry $this_registry) {
        super(0);
        this.$moduleInstance = $moduleInstance;
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final DataStore<WebviewConfigurationStore.WebViewConfigurationStore> invoke() {
        // The store's element type comes from the module method's return type. The registry
        // lookups return Object, which the casts narrow, throwing ClassCastException on a
        // mismatch.
        return this.$moduleInstance.webViewConfigurationDataStore((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))), (Dispatcher) this.$this_registry.resolveService(new ServiceKey("io_dispatcher", Reflection.getOrCreateKotlinClass(Dispatcher.class))));
    }
}
