/*
 * Supplies a GetWebViewCacheAssetLoader by resolving the Android Context from the registry and
 * passing it to provideGetWebViewCacheAssetLoader when invoked.
 */
package com.unity3d.services.core.di;

import android.content.Context;

import com.unity3d.ads.adplayer.GetWebViewAssetLoaderKt;
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ServiceProviderInitializeClosure1x169 extends Lambda<GetWebViewCacheAssetLoader> implements Function0<GetWebViewCacheAssetLoader> {
    /**
     * The registry is captured at construction, and only the Context is read from it.
     */
    public final ServicesRegistry $this_registry;

    public ServiceProviderInitializeClosure1x169(ServicesRegistry $this_registry) {
        super(0);
        this.$this_registry = $this_registry;
    }

    @Override
    @NotNull
    public final GetWebViewCacheAssetLoader invoke() {
        // Nothing is cached here, so each invoke repeats the Context lookup and calls the factory
        // again.
        return GetWebViewAssetLoaderKt.provideGetWebViewCacheAssetLoader((Context) this.$this_registry.resolveService(new ServiceKey("", Reflection.getOrCreateKotlinClass(Context.class))));
    }
}
