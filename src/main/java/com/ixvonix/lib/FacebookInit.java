/*
 * Loading the class sets initialized to zero and logs one info message.
 */
package com.ixvonix.lib;

import android.util.Log;

public final class FacebookInit {
    public static final int initialized;

    static {
        int i = 0;
        initialized = i;
        Log.i("FacebookUtils", "facebook_sdk included");
    }
}
