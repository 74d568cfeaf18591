// Stand-in for the SafeDK SDK's com.safedk.android.utils.Logger (SafeDK is not served here):
// the log hook the SafeDK build tool weaves into the app does nothing.
package com.safedk.android.utils;

public final class Logger {
    private Logger() {
    }

    public static int d(String message) {
        return 0;
    }
}
