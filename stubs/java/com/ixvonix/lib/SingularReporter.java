// Stand-in for the Singular attribution SDK's ad revenue call (Singular.adRevenue), under the name the
// app's minified build gives it; callers use it only when BooleanConstants.enableSingular is on (it is
// off). It does no tracking.
package com.ixvonix.lib;

import org.json.JSONObject;

public final class SingularReporter {
    private SingularReporter() {
    }

    public static void reportAdRevenue(JSONObject adData) {
    }
}
