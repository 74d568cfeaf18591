/*
 * Supplies the public JsonStorage by delegating to the module's publicJsonStorage, with no
 * registry lookups.
 */
package com.unity3d.services.core.di;

import com.unity3d.services.core.misc.JsonStorage;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ServiceProviderInitializeClosure1x29 extends Lambda<JsonStorage> implements Function0<JsonStorage> {
    public final UnityAdsModule $moduleInstance;

    public ServiceProviderInitializeClosure1x29(UnityAdsModule $moduleInstance) {
        super(0);
        this.$moduleInstance = $moduleInstance;
    }

    @Override
    @NotNull
    public final JsonStorage invoke() {
        // This supplier and the privateJsonStorage supplier both return JsonStorage, so the type
        // alone does not tell a caller which storage it received.
        return this.$moduleInstance.publicJsonStorage();
    }
}
