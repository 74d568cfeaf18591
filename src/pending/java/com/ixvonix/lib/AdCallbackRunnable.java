/*
 * Holds a flag, a MAX ad listener and an ad, so that one of three static calls on
 * com.applovin.impl.fc can run later as a Runnable. Type 0 and type 1 each select their own call,
 * and any other value selects the third. All three receive the same three stored values.
 */
package com.ixvonix.lib;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdCallbackRunnable implements Runnable {

    /**
     * Values other than 0 and 1 fall to the default branch rather than being rejected.
     */
    public final int type;
    public final boolean flag;
    public final MaxAdListener listener;
    public final MaxAd ad;

    public AdCallbackRunnable(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd, int type) {
        this.type = type;
        this.flag = flag;
        this.listener = maxAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.applovin.impl.fc.K(this.flag, this.listener, this.ad);
                return;
            case 1:
                com.applovin.impl.fc.B(this.flag, this.listener, this.ad);
                return;
            default:
                com.applovin.impl.fc.n(this.flag, this.listener, this.ad);
                return;
        }
    }
}
