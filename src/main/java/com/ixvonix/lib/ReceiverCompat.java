package com.ixvonix.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverCompat {
    public static void registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // Flag 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send to this receiver; the
        // flag overload needs API 26 or higher.
        context.registerReceiver(broadcastReceiver, intentFilter, 4);
    }
}
