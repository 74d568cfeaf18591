/*
 * Defers a call on an interstitial controller until run: action 0 passes the controller to the
 * static k, any other value passes it to e.
 */
package com.ixvonix.lib;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;

public final class ControllerTask implements Runnable {

    public final int action;

    public final DTBAdMRAIDInterstitialController controller;

    public ControllerTask(final DTBAdMRAIDInterstitialController controller, final int action) {
        this.action = action;
        this.controller = controller;
    }


    @Override
    public final void run() {
        // Only 0 is matched explicitly; every other action falls to the default branch.
        switch (this.action) {
            case 0:
                DTBAdMRAIDInterstitialController.k(this.controller);
                break;
            default:
                DTBAdMRAIDInterstitialController.e(this.controller);
                break;

        }
    }
}
