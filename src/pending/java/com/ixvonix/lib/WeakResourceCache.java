/*
 * Bundles a ConcurrentHashMap with a ReferenceQueue of BufferRecycler references. One shared
 * instance is exposed through a nested Holder class, which the JVM initializes under its
 * class-initialization lock on first access to Holder.instance, so the instance is created lazily
 * and only once.
 */
package com.ixvonix.lib;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakResourceCache {
    public final ConcurrentHashMap map;
    public final ReferenceQueue<BufferRecycler> referenceQueue;

    public WeakResourceCache() {
        this.map = new ConcurrentHashMap();
        this.referenceQueue = new ReferenceQueue<>();
    }

    public static final class Holder {
        public static final WeakResourceCache instance = new WeakResourceCache();
    }
}
