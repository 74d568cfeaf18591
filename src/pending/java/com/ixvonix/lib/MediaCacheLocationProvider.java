/*
 * Cache location provider that keeps the application context along with a fixed provider name and
 * a fixed cache identifier string. It declares no methods of its own.
 */
package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class MediaCacheLocationProvider implements CacheLocationProvider {
    @NotNull
    public final Context context;
    @NotNull
    public final String providerName;
    @NotNull
    public final String cacheId = "com.moloco.sdk.xenoss.sdkdevkit.android.cache";

    public MediaCacheLocationProvider(@NotNull Context context) {
        this.context = context;
        this.providerName = "MediaCacheLocationProviderImpl";
    }
}
