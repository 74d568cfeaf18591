/*
 * Runnable that passes a fullscreen ad to one of two static helpers chosen by a mode code fixed at
 * construction. Mode 0 takes the first, and every other mode takes the second.
 */
package com.ixvonix.lib;

import com.vungle.ads.BaseFullscreenAd;
import com.vungle.ads.BaseFullscreenAd$play$2;

public final class PlayTask implements Runnable {
    public final int mode;
    public final BaseFullscreenAd ad;

    public PlayTask(BaseFullscreenAd baseFullscreenAd, int mode) {
        this.mode = mode;
        ad = baseFullscreenAd;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseFullscreenAd$play$2.e(ad);
                return;
            default:
                BaseFullscreenAd$play$2.c(ad);
                return;
        }
    }
}
