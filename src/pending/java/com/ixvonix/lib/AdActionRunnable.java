/*
 * Runnable that stores a manager object, a boolean, a string and a mode. On run it passes the
 * first three, in that order, to the static q5.a when mode is 0, or to q5.b for any other mode.
 */
package com.ixvonix.lib;

import com.inmobi.media.q5;

public final class AdActionRunnable implements Runnable {

    public final int mode;
    public final q5 manager;
    public final boolean enabled;
    public final String value;

    public AdActionRunnable(q5 manager, boolean z, String value, int i) {

        this.mode = i;
        this.manager = manager;
        this.enabled = z;
        this.value = value;
    }

    @Override
    public final void run() {

        switch (this.mode) {

            case 0:

                q5.a(manager, enabled, value);
                return;

            default:

                q5.b(manager, enabled, value);
        }
    }
}
