// Stand-in for the Singular attribution SDK's tagged logger (SingularLog), under the name the app's
// minified build gives it: writes to the Android log.
package com.ixvonix.lib;

import android.util.Log;

public final class TagLogger {
    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void error(String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
