/*
 * Runnable that calls one of two static methods on q1 with the stored target, picking the method
 * by mode.
 */
package com.ixvonix.lib;

import com.inmobi.media.q1;

public final class ActionRunnable4 implements Runnable {

    public final int mode;

    public final q1 target;

    public ActionRunnable4(q1 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                q1.f(this.target);
                return;
            // Any mode other than 0, not only 1, goes to q1.g.
            default:
                q1.g(this.target);
                return;
        }
    }
}
