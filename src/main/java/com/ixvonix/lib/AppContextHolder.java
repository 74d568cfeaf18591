package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

/**
 * Holds the application context for code that has none at hand; the application sets it at
 * start-up. Until then the running Application is looked up and kept.
 */
public final class AppContextHolder {

    public static final Object lock = new Object();

    @Nullable
    public static Context context;

    public static Context getContext() {
        synchronized (lock) {
            if (context == null) {
                context = ContextSource.getContext();
            }
            return context;
        }
    }
}
