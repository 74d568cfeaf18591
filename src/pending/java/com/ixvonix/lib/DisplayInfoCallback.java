/*
 * Telephony display-info callback that turns each change into a single dispatchNetworkState call
 * on the stored listener.
 */
package com.ixvonix.lib;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

public final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {

    public final DisplayListener listener;

    public DisplayInfoCallback(DisplayListener displayInfoListener) {
        listener = displayInfoListener;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        boolean isInCall = false;
        // Override network types 3, 4 and 5 dispatch 10, and any other type dispatches 5.
        switch (telephonyDisplayInfo.getOverrideNetworkType()) {
            case 3:
            case 4:
            case 5:
                isInCall = true;
                break;
        }
        DisplayListener.dispatchNetworkState(listener, isInCall ? 10 : 5);
    }

}
