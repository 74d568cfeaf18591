/*
 * Provides two checks. The first asks whether both dimensions of a requested size exceed 100. The
 * second asks whether the cache directory holds fewer than 800 entries, recounted under a shared
 * lock at most once per 30 calls or 30 seconds.
 */
package com.ixvonix.lib;

import android.os.SystemClock;

import org.jetbrains.annotations.NotNull;

public final class CacheLimitCheck extends SerializerModule {

    @Override
    public boolean isLargeEnough(@NotNull SizePair sizeCallback) {
        ItemSize width = sizeCallback.width;
        // A dimension that is not Fixed counts as Integer.MAX_VALUE and always passes. A fixed
        // width of 100 fails, and 101 passes.
        int size2 = Integer.MAX_VALUE;
        if (width instanceof ItemSize.Fixed) {
            size2 = ((ItemSize.Fixed) width).value;
        }
        if (size2 > 100) {
            ItemSize itemSize = sizeCallback.height;
            int size3 = Integer.MAX_VALUE;
            if (itemSize instanceof ItemSize.Fixed) {
                size3 = ((ItemSize.Fixed) itemSize).value;
            }

            if (size3 > 100) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCapacity() {
        boolean ok;
        synchronized (CacheState.LOCK) {
            // Post-increment gives the count from before this call. After a reset the 31st call
            // sees 30 and triggers a recount.
            int previousCount = CacheState.count++;
            // re-count the cache files every 30 calls or after 30 seconds
            if (previousCount >= 30 || SystemClock.uptimeMillis() > CacheState.lastCheck + 30_000L) {
                CacheState.count = 0;
                CacheState.lastCheck = SystemClock.uptimeMillis();

                String[] files = CacheState.cacheDir.list();
                // A null listing is treated as empty, so cacheOk becomes true.
                if (files == null) {
                    files = new String[0];
                }

                CacheState.cacheOk = files.length < 800;
            }

            // Between recounts, the cached result from the last listing is returned.
            ok = CacheState.cacheOk;
        }
        return ok;
    }
}
