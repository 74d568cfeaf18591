/*
 * Supplies a GetAdAssetLoader by handing the registry's Android Context to
 * provideGetAdCacheAssetLoader, and puts off both the lookup and the factory call until invoke.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.adplayer.GetAdAssetLoader;
import com.unity3d.ads.adplayer.GetAdAssetLoaderKt;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x168 extends Lambda<GetAdAssetLoader> implements Function0<GetAdAssetLoader> {
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x168(ServicesRegistry $this_registry) {
        super(0);
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final GetAdAssetLoader invoke() {
        // Every invoke makes a new lookup and a new factory call, because this class keeps no
        // result of its own.
        return GetAdAssetLoaderKt.provideGetAdCacheAssetLoader((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))));
    }
}
