/*
 * Runnable that calls one of two static methods on a stored target, chosen by the type given at
 * construction.
 */
package com.ixvonix.lib;

public final class ResourceTaskRunnable implements Runnable {
    public final com.applovin.impl.rg target;
    public final int type;

    public ResourceTaskRunnable(com.applovin.impl.rg target, int i) {
        this.type = i;
        this.target = target;
    }

    @Override
    public final void run() {
        // Type 0 selects the first call; any other value selects the second.
        switch (this.type) {
            case 0:
                com.applovin.impl.rg.i(this.target);
                return;
            default:
                com.applovin.impl.rg.q(this.target);
                return;
        }
    }
}
