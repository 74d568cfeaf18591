/*
 * Countdown that reports a load timeout for an AdLoader's placement. On each tick it cancels
 * itself once the owner's timerRunning is false, which stops onFinish. On finish it does nothing
 * if the passed-in flag is already set. Otherwise it sets the flag, fails the optional callback
 * with timeout and, when a store exists, records a Failed status.
 */
package com.ixvonix.lib;

import android.os.CountDownTimer;

public final class TimeoutTimer extends CountDownTimer {
    public final AdLoader owner;
    public final SerializableBoolean finishedFlag;
    public final NativeAdManager.Callback2 callback;

    public TimeoutTimer(AdLoader adLoader, SerializableBoolean serializableBoolean, NativeAdManager.Callback2 callback2, long j, long j2) {
        super(j, j2);
        this.owner = adLoader;
        this.finishedFlag = serializableBoolean;
        this.callback = callback2;
    }

    @Override
    public final void onFinish() {
        SerializableBoolean finishedFlag = this.finishedFlag;
        if (!finishedFlag.value) {
            finishedFlag.value = true;
            NativeAdManager.Callback2 callback2 = this.callback;
            if (callback2 != null) {
                callback2.onFailure("timeout");
            }
            AdEventStore store = LoginHelper.pendingResult;
            if (store != null) {
                store.reportStatus(this.owner.placement, AdLoadStatus.Failed, "timeout");
            }
        }
    }

    @Override
    public final void onTick(long j) {
        if (!this.owner.timerRunning) {
            cancel();
        }
    }
}
