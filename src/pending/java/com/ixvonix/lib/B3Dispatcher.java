/*
 * Runnable that, when run, passes the stored target, null and the enabled flag to B3.a.
 */
package com.ixvonix.lib;

import com.inmobi.media.B3;

public final class B3Dispatcher implements Runnable {

    public final B3 target;

    public final boolean enabled;

    public B3Dispatcher(B3 target, boolean enabled) {
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        B3.a(target, null, enabled);
    }
}
