// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A running Singular instance. */
public final class a74 {
    public final s64 d;
    public final Worker c = new Worker();

    private a74(s64 config) {
        this.d = config;
    }

    public static a74 a(Context context, s64 config) {
        return new a74(config);
    }

    public static final class Worker {
        public Handler a() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
