package com.ixvonix.lib;

import android.util.Log;

/**
 * Reports caught exceptions that the app keeps running after. They are written to the log.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(Throwable throwable) {
        // Logged at error level with the stack trace; nothing is rethrown.
        Log.e(TAG, "Caught exception", throwable);
    }
}
