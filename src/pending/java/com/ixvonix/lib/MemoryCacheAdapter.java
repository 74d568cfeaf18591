/*
 * Adapts a MemoryCacheStore to CacheStore2: writes go through to the store with the bitmap's byte
 * count, while get returns null for every key and trimMemory does nothing.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemoryCacheAdapter implements CacheStore2 {

  @NotNull public final MemoryCacheStore cache;

  public MemoryCacheAdapter(@NotNull MemoryCacheStore cache) {
    this.cache = cache;
  }

  @Override public final void set(@NotNull MemoryCache.Key key, @NotNull Bitmap bitmap,
      @NotNull Map<String, ?> map) {
    // The byte count is computed from the bitmap at each write and passed along with the key,
    // bitmap and map.
    cache.set(key, bitmap, map, BitmapUtils.byteCount(bitmap));
  }

  @Nullable @Override public final MemoryCache.Value get(@NotNull MemoryCache.Key key) {
    return null;
  }

  @Override public final void trimMemory(int i) {
  }
}
