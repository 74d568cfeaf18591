/*
 * Runs a cache's one-time initialization on a dedicated named thread. Holding the cache's monitor,
 * it opens the condition variable, initializes the cache and then notifies the cache's init
 * listener.
 */
package com.ixvonix.lib;

import android.os.ConditionVariable;

public final class CacheInitThread extends Thread {
    public final PlayerCache cache;
    public final ConditionVariable initLock;

    public CacheInitThread(PlayerCache cache, ConditionVariable conditionVariable) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initLock = conditionVariable;
    }

    @Override
    public final void run() {
        synchronized (cache) {
            // The condition variable opens before initialization, but because the monitor is held,
            // any code that synchronizes on the same cache waits until both the initialization and
            // the listener callback have returned.
            initLock.open();
            PlayerCache.initialize(this.cache);
            cache.initListener.onCacheInitialized();
        }
    }
}
