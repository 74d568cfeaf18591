/*
 * Supplies the private JsonStorage by delegating to the module's privateJsonStorage; no registry
 * is captured.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x30 extends Lambda<JsonStorage> implements Function0<JsonStorage> {
    public final UnityAdsModule $moduleInstance;

    public ServiceProviderInitializeClosure1x30(UnityAdsModule $moduleInstance) {
        super(0);
        this.$moduleInstance = $moduleInstance;
    }

    @Override
    @NotNull
    public final JsonStorage invoke() {
        // Shares its result type with the publicJsonStorage supplier, so swapping the two method
        // calls would give callers the other storage with no type error.
        return this.$moduleInstance.privateJsonStorage();
    }
}
