// Stand-in for the ElroTix push SDK's token registration, under the name the app's minified build gives
// it (the SDK is not served and its server can't be reached). Firebase issues no token here, so this is
// only reached if code calls it itself; the token is dropped.
package com.ixvonix.lib;

import android.content.Context;

public final class PushRegistrationTask {
    private PushRegistrationTask() {
    }

    public static void register(Context context, String token) {
    }
}
