package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that toasts raised from other threads are posted to.
 */
public final class ToastHolder {
    /**
     * Bound to the main looper at class load, so posts from any thread run on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    private ToastHolder() {
    }
}
