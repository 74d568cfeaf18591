package com.ixvonix.lib;

import android.util.Log;

/**
 * Writes the app's log lines through android.util.Log at the level each method names.
 */
public final class AppLog {

    /**
     * Same level as debug: both write with Log.d.
     */
    public static void log(String tag, String message) {
        // String.valueOf writes a null message as the text "null" instead of passing null to Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    /**
     * Log appends the throwable's stack trace to the message.
     */
    public static void warning(String tag, String message, Throwable throwable) {
        Log.w(tag, String.valueOf(message), throwable);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
