/*
 * Runnable that, when run, hands the stored sdk instance to one of two static methods of its
 * class: j.u when kind is 0, and j.s for any other kind.
 */
package com.ixvonix.lib;

public final class DeferredSdkTask implements Runnable {

    public final int kind;
    public final com.applovin.impl.sdk.j sdk;

    public DeferredSdkTask(int kind, com.applovin.impl.sdk.j sdk) {
        this.kind = kind;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.applovin.impl.sdk.j.u(this.sdk);
                return;
            default:
                com.applovin.impl.sdk.j.s(this.sdk);
                return;
        }
    }
}
