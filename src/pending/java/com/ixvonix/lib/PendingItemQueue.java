/*
 * Returns the head of a store's queue as a PendingItem without removing it, parsing the stored
 * string into its two parts.
 */
package com.ixvonix.lib;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.regex.Pattern;

public final class PendingItemQueue {

    public PendingItemStore store;
    public final Executor executor;
    @GuardedBy("PendingItemQueue.class")
    public static WeakReference<PendingItemQueue> instanceRef;

    public PendingItemQueue(SharedPreferences prefs, ScheduledExecutorService service) {
        this.executor = service;
    }

    @Nullable
    public synchronized PendingItem peekPending() {
        PendingItemStore store = this.store;
        String entry;
        synchronized (store.queue) {
            entry = store.queue.peek();
        }
        Pattern pattern = PendingItem.NAME_PATTERN;
        boolean empty = TextUtils.isEmpty(entry);
        PendingItem item = null;
        // A null or empty head gives null.
        if (!empty) {
            // entries are stored as two parts joined by '!'
            String[] parts = entry.split("!", -1);
            if (parts.length == 2) {
                item = new PendingItem(parts[0], parts[1]);
            }
        }
        return item;
    }
}
