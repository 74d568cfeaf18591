/*
 * Defers a call on a q5 instance with two strings: mode 0 calls the static method b and any other
 * mode calls d, each with the target and both strings in order.
 */
package com.ixvonix.lib;

import com.inmobi.media.q5;

public final class DispatchRunnable7 implements Runnable {
    public final int mode;
    public final q5 target;
    public final String firstArg;
    public final String secondArg;

    public DispatchRunnable7(q5 target, String str, String str2, int mode) {
        this.mode = mode;
        this.target = target;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                q5.b(this.target, this.firstArg, this.secondArg);
                return;
            default:
                q5.d(this.target, this.firstArg, this.secondArg);
        }
    }
}
