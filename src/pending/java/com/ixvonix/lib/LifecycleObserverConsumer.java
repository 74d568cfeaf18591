/*
 * Forwards each Lifecycle.Observer it receives to one of two static AndroidXLifecycle methods,
 * chosen by mode. Mode 0 goes to b and every other value goes to e.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.util.fi.Consumer;

public final class LifecycleObserverConsumer implements Consumer {
    public final int mode;
    public final AndroidXLifecycle lifecycle;

    public LifecycleObserverConsumer(AndroidXLifecycle androidXLifecycle, int i) {
        this.mode = i;
        this.lifecycle = androidXLifecycle;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if obj is not a Lifecycle.Observer.
                AndroidXLifecycle.b(this.lifecycle, (Lifecycle.Observer) obj);
                return;
            default:
                AndroidXLifecycle.e(this.lifecycle, (Lifecycle.Observer) obj);
                return;
        }
    }
}
