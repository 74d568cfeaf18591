// Stand-in for the SafeDK SDK's com.safedk.android.internal.DexBridge (SafeDK is not served here):
// the start-up hook does nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {
    private DexBridge() {
    }

    public static void appClassOnCreateBefore(Context context) {
    }
}
