/*
 * Wraps delivery of one error event to one listener as a Runnable. Case 0 and the default branch
 * both pass the event to the listener's call method, so every kind value leads to the same
 * delivery.
 */
package com.ixvonix.lib;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDeliveryRunnable implements Runnable {
    public final int kind;
    public final ErrorListener callback;
    public final ErrorEvent error;

    public ErrorDeliveryRunnable(ErrorListener listener, ErrorEvent errorEvent, int i) {
        this.kind = i;
        this.callback = listener;
        this.error = errorEvent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ErrorListener callback = this.callback;
                ErrorEvent error = this.error;
                // A null event throws here, so the listener never receives null.
                Intrinsics.checkNotNullParameter(error, "$error");
                callback.call(error);
                return;
            default:
                ErrorListener callback2 = this.callback;
                ErrorEvent error2 = this.error;
                Intrinsics.checkNotNullParameter(error2, "$error");
                callback2.call(error2);
                return;
        }
    }
}
