/*
 * Runnable that passes a stored AdView and Error to one of two static AdView methods chosen by
 * mode: 0 selects q and any other value selects u. This lets a single class be posted for either
 * call.
 */
package com.ixvonix.lib;

import io.bidmachine.rendering.ad.view.AdView;

public final class AdViewErrorRunnable implements Runnable {
    public final int mode;
    public final AdView adView;
    public final io.bidmachine.rendering.model.Error error;

    public AdViewErrorRunnable(AdView adView, io.bidmachine.rendering.model.Error error, int i) {
        this.mode = i;
        this.adView = adView;
        this.error = error;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AdView.q(this.adView, this.error);
                return;
            default:
                AdView.u(this.adView, this.error);
                return;
        }
    }
}
