/*
 * Logs each distinct warning once under the "LOTTIE" tag, remembering sent messages in the HashSet
 * held by LottieLogHelper.
 */
package com.ixvonix.lib;

import android.util.Log;

import java.util.HashSet;

public final class LottieLogger {
    public static LottieLogHelper helper = new LottieLogHelper();

    public static void reset() {
        LottieLogger.helper.getClass();
    }

    public static void logOnce(String msg) {
        LottieLogger.helper.getClass();
        HashSet<String> loggedMessages = LottieLogHelper.loggedMessages;
        // A call with a string equal to one already logged writes nothing.
        if (!loggedMessages.contains(msg)) {
            Log.w("LOTTIE", msg, null);
            loggedMessages.add(msg);
        }
    }
}
