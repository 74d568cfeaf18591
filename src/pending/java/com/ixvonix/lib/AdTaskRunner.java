package com.ixvonix.lib;

/**
 * actionId 0 runs E on the manager; any other value runs I.
 */
public final class AdTaskRunner implements Runnable {

    public final int actionId;
    public final com.applovin.impl.u9 adManager;

    public AdTaskRunner(com.applovin.impl.u9 ownerAdManager, int actionId) {
        this.actionId = actionId;
        adManager = ownerAdManager;
    }

    @Override
    public void run() {
        switch (actionId){
            case 0:
                com.applovin.impl.u9.E(adManager);
                break;
            default:
                com.applovin.impl.u9.I(adManager);
                break;
        }
    }
}
