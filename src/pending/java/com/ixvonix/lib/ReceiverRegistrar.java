/*
 * Registers the given volume change receiver for the filter with a flag that keeps broadcasts from
 * other apps out. This three-argument registerReceiver overload needs API level 26.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.IntentFilter;

import net.pubnative.lite.sdk.receiver.VolumeChangedActionReceiver;

public final class ReceiverRegistrar {
    public static void registerVolumeReceiver(Context context, VolumeChangedActionReceiver volumeChangedActionReceiver, IntentFilter intentFilter) {
        // 4 is Context.RECEIVER_NOT_EXPORTED
        context.registerReceiver(volumeChangedActionReceiver, intentFilter, 4);
    }
}
