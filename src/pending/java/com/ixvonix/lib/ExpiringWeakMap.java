/*
 * Concurrent hash map that, on each qualifying put, schedules a delayed handler message. The
 * message carries weak references to the key, the value and the expire listener. The map itself
 * stores entries strongly; only the scheduled entry holds weak references. A key or value
 * collected before the delay elapses therefore reads as null from the entry.
 */
package com.ixvonix.lib;

import android.os.Message;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class ExpiringWeakMap<K, V> extends ConcurrentHashMap<K, V> {

    public WeakReference<ExpireListener> expireListener = null;
    public long expireMillis = 0;
    @Nullable
    public WeakCallbackHandler handler = null;

    public ExpiringWeakMap(@Nullable ExpireListener listener, long expireMillis) {
        super();
        // Held weakly, so the map does not keep the listener alive.
        this.expireListener = new WeakReference<>(listener);
        this.expireMillis = expireMillis;
        if (handler == null) {
            handler = new WeakCallbackHandler(this);
        }
    }

    @Override
    public final V put(K key, V value) {
        // Scheduling needs a non-null value and a positive expireMillis. Each put of the same key
        // schedules another message. A null value skips scheduling, and then super.put throws
        // NullPointerException, because ConcurrentHashMap rejects nulls.
        if (value != null && handler != null && expireMillis > 0) {
            final ExpiringEntry expiringEntry = new ExpiringEntry();
            expiringEntry.value = new WeakReference<>(value);
            expiringEntry.key = new WeakReference<>(key);
            expiringEntry.listener = expireListener;
            Message message = handler.obtainMessage(1001, expiringEntry);
            handler.sendMessageDelayed(message, expireMillis);
        }
        return super.put(key, value);
    }


    public interface ExpireListener<K> {
        void onExpire(Object key, Object value, ExpiringWeakMap map);
    }

    public final class ExpiringEntry {
        public WeakReference<V> value = null;
        public WeakReference<K> key = null;
        public WeakReference<ExpireListener> listener = null;
    }
}
