// Part of the AppLovin MAX stand-ins (AppLovin is not served here): reports "no fill" to a MAX
// listener on the main thread, the way the SDK reports a failed load.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

final class NoFill {
    private NoFill() {
    }

    static void report(MaxAdListener listener, String adUnitId) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill")));
        }
    }
}
