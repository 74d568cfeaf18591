/*
 * Runnable that calls one of three static methods on com.applovin.impl.rg with the stored
 * receiver, picked by type: 0 calls t, 1 calls s, and any other value calls l.
 */
package com.ixvonix.lib;

public final class ActionRunnable3 implements Runnable {

    public final int type;
    public final com.applovin.impl.rg receiver;

    public ActionRunnable3(com.applovin.impl.rg receiver, int type) {
        this.type = type;
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                com.applovin.impl.rg.t(receiver);
                return;
            case 1:
                com.applovin.impl.rg.s(receiver);
                return;
            default:
                com.applovin.impl.rg.l(receiver);
                return;
        }
    }
}
