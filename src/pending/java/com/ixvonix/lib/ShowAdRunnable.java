/*
 * Runnable that, when run, shows the ad on the given activity through the ad's connector.
 */
package com.ixvonix.lib;

import android.app.Activity;

public final class ShowAdRunnable implements Runnable {
    public final AbstractRegistry ad;
    public final Activity activity;

    public ShowAdRunnable(AbstractRegistry ad, Activity activity) {
        this.ad = ad;
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.ad.connector.show(this.activity);
    }
}
