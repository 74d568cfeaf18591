package com.ixvonix.lib;

import android.os.CountDownTimer;

import androidx.annotation.Nullable;

import kotlin.jvm.internal.Ref;

/**
 * The load timeout of an ad space: when it runs out before the round has ended, the listener is
 * told the load failed (code 2).
 */
public final class AdTimer extends CountDownTimer {
    public final AdLoader loader;
    public final Ref.BooleanRef done;
    @Nullable
    public final AdManager.AdEventListener listener;

    public AdTimer(AdLoader loader, Ref.BooleanRef done, @Nullable AdManager.AdEventListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.loader = loader;
        this.done = done;
        this.listener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Cleared before the done check, so the next round's first load can start the timer again.
        loader.timerRunning = false;
        if (done.element) {
            return;
        }
        // Claiming done here makes any later loaded or failed callback of this round return
        // without reporting.
        done.element = true;
        if (listener != null) {
            // Code 2 tells a timeout apart from code 0, where every unit failed. No event goes to
            // adEventReporter for a timeout.
            listener.onAdFailed(2, "timeout");
        }
    }
}
