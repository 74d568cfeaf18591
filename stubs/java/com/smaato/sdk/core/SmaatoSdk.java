// Stand-in for the Smaato SDK's com.smaato.sdk.core.SmaatoSdk (Smaato is not served here): accepts
// the publisher id; no Smaato ad ever fills.
package com.smaato.sdk.core;

import android.app.Application;

public final class SmaatoSdk {
    private static String publisherId;

    private SmaatoSdk() {
    }

    public static void init(Application application, String id) {
        publisherId = id;
    }
}
