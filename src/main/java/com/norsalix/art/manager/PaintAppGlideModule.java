/*
 * Configures Glide's app-wide defaults when Glide starts up. applyOptions sets decoding, disk
 * caching and memory sizes, and registerComponents only checks its arguments and registers
 * nothing. The memory budgets come from Glide's MemorySizeCalculator for the device and are scaled
 * down to 80%.
 */
package com.norsalix.art.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintAppGlideModule extends AppGlideModule {
    @Override
    public final boolean isManifestParsingEnabled() {
        // Returning false stops Glide from reading GlideModule entries from the manifest, so only
        // the settings here take effect.
        return false;
    }

    @Override
    public final void applyOptions(@NotNull final Context context, @NotNull GlideBuilder builder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Both calculator sizes are scaled by 0.8 and truncated by the long cast; for example, a
        // memory cache size of 20,000,000 bytes gives an LruResourceCache of 16,000,000 bytes.
        final MemorySizeCalculator build = new MemorySizeCalculator.Builder(context).build();
        // PREFER_RGB_565 asks for 2-byte pixels instead of 4 where the image allows it.
        // DiskCacheStrategy.ALL keeps both source data and transformed results, and the disk cache
        // in internal cache storage is capped at 104857600 bytes (100 MiB).
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.ALL)).setDiskCache(new InternalCacheDiskCacheFactory(context, 104857600L)).setMemoryCache(new LruResourceCache((long)(build.getMemoryCacheSize() * 0.8)));
        final int bitmapPoolSize = build.getBitmapPoolSize();
        // A pool is installed only when the calculator reports a positive size; otherwise Glide's
        // own default pool stays in place.
        if (bitmapPoolSize > 0) {
            builder.setBitmapPool(new LruBitmapPool((long)(bitmapPoolSize * 0.8)));
        }
    }

    @Override
    public final void registerComponents(@NotNull final Context context, @NotNull final Glide glide, @NotNull final Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");
    }
}
