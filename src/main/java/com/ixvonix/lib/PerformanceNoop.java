/*
 * Loading the class sets a zero version constant and logs one info message.
 */
package com.ixvonix.lib;

import android.util.Log;

public final class PerformanceNoop {

    public static final int NOOP_VERSION;

    static {
        NOOP_VERSION = 0;
        Log.i("Performance", "firebase-perf-noop init");
    }
}
