/*
 * Runnable that applies one of two static FullScreenAd calls to the stored ad, picked by the
 * action code: h for 0, k for any other value.
 */
package com.ixvonix.lib;

import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

public final class FullScreenAdRunnable implements Runnable {
    public final int action;
    public final FullScreenAd bidMachineAd;

    public FullScreenAdRunnable(FullScreenAd fullScreenAd, int i) {
        this.action = i;
        this.bidMachineAd = fullScreenAd;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                FullScreenAd.h(this.bidMachineAd);
                return;
            default:
                FullScreenAd.k(this.bidMachineAd);
                return;
        }
    }
}
