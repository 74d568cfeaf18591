/*
 * Runnable that passes the stored sdk to j.i when mode is 0, otherwise to j.j.
 */
package com.ixvonix.lib;

import com.applovin.impl.sdk.j;

public final class SdkTask implements Runnable {
    public final j sdk;
    public final int mode;

    public SdkTask(int mode, j sdk) {
        this.mode = mode;
        this.sdk = sdk;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0: {
                j.i(sdk);
                break;
            }
            // Mode 1 and every other value share this branch.
            case 1:
            default: {
                j.j(sdk);
                break;
            }
        }

    }
}
