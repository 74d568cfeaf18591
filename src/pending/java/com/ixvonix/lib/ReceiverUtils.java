/*
 * Static helpers that register broadcast receivers with an explicit export setting, and that turn
 * off Safe Browsing in a WebView's settings.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.IntentFilter;
import android.webkit.WebSettings;

public final class ReceiverUtils {

    public static void registerReceiver(Context context, BroadcastHost.Receiver c, IntentFilter filter) {
        // Receivers registered this way are exported, so broadcasts from other apps can reach
        // them.
        context.registerReceiver(c, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerBillingReceiver(Context ctx,
                                               BillingBroadcastReceiver receiver,
                                               IntentFilter filter, int exported) {
        // Only senders that hold the Play billing library broadcast permission can deliver here.
        // The null handler means onReceive runs on the main thread, and the caller chooses the
        // export flag.
        ctx.registerReceiver(receiver, filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST",
                null, exported);
    }

    public static void disableSafeBrowsing(WebSettings webSettings) {
        webSettings.setSafeBrowsingEnabled(false);
    }
}
