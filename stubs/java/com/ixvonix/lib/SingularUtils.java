// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

import android.util.Log;

public final class SingularUtils {
    /** Stack trace of an exception as text. */
    public static String stackTraceText(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
