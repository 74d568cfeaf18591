// Stand-in for the ElroTix push SDK entry point (not served by any registry). It keeps the context and
// the push settings the app fills in; it registers nothing and receives no token or message.
package com.elrotix.app;

import android.content.Context;

import com.ixvonix.lib.PushConfig;

public final class ElroTix {
    private static Context context;

    private ElroTix() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static PushConfig getConfigInstance() {
        return PushConfig.instance;
    }
}
