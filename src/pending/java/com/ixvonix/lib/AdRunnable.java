/*
 * Runnable that, when run, passes its target to the static t9.F in mode 0, or calls target.L() in
 * any other mode.
 */
package com.ixvonix.lib;

import com.applovin.impl.t9;

public final class AdRunnable implements Runnable {
    public final int mode;
    public final t9 target;

    public AdRunnable(t9 target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                t9.F(target);
                return;
            default:
                target.L();
                return;
        }
    }
}
