// Stand-in for a minified class of the Singular attribution SDK (not served by any registry); the
// launcher calls it only when BooleanConstants.enableSingular is on (it is off). It does no tracking.
package com.ixvonix.lib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** A running Singular instance. */
public final class SingularInstance {
    public final SingularConfig config;
    public final Worker worker = new Worker();

    private SingularInstance(SingularConfig config) {
        this.config = config;
    }

    public static SingularInstance create(Context context, SingularConfig config) {
        return new SingularInstance(config);
    }

    public static final class Worker {
        public Handler handler() {
            return new Handler(Looper.getMainLooper());
        }
    }
}
