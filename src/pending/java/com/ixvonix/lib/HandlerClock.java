/*
 * Source of clock readings and handler creation. DEFAULT holds one shared SystemHandlerClock
 * instance.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

public interface HandlerClock {
    public static final SystemHandlerClock DEFAULT = new SystemHandlerClock();

    ClockHandler createHandler(Looper looper, @Nullable Handler.Callback callback);

    long elapsedRealtime();

    void onThreadBlocked();

    long uptimeMillis();
}
