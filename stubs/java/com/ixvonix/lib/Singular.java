// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

/** Singular's static state (the Singular class). */
public final class Singular {
    public static final SdkLogger logger = new SdkLogger();
    public static SingularInstance instance;
    public static boolean hadInstance;
    public static Context context;
    public static Object e;

    /** Reports an internal error. */
    public static void reportInternalError(Throwable t) {
        Log.w("Singular", t);
    }

    /** Finishes init. */
    public static void finishInit() {
    }

    public static final class SdkLogger {
        public void error(String message) {
            Log.e("Singular", message);
        }

        public void stackTrace(String message) {
            Log.e("Singular", message);
        }
    }
}
