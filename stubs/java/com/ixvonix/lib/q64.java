// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

import android.content.Context;
import android.util.Log;

/** Singular's static state (the Singular class). */
public final class q64 {
    public static final SdkLogger a = new SdkLogger();
    public static a74 b;
    public static boolean c;
    public static Context d;
    public static Object e;

    /** Reports an internal error. */
    public static void d(Throwable t) {
        Log.w("Singular", t);
    }

    /** Finishes init. */
    public static void c() {
    }

    public static final class SdkLogger {
        public void a(String message) {
            Log.e("Singular", message);
        }

        public void c(String message) {
            Log.e("Singular", message);
        }
    }
}
