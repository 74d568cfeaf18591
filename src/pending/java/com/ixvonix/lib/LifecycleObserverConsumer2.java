/*
 * Consumer that hands each lifecycle observer it receives to one of two static LifecycleAdapter
 * methods, picked by the mode set at construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.fi.Consumer;

public final class LifecycleObserverConsumer2 implements Consumer {
    public final int mode;
    public final LifecycleAdapter adapter;

    public LifecycleObserverConsumer2(LifecycleAdapter lifecycleAdapter, int i) {
        this.mode = i;
        this.adapter = lifecycleAdapter;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            // Mode 0 calls LifecycleAdapter.b and any other mode calls d. The argument must be a
            // Lifecycle.Observer, or the cast throws ClassCastException.
            case 0:
                LifecycleAdapter.b(this.adapter, (Lifecycle.Observer) obj);
                return;
            default:
                LifecycleAdapter.d(this.adapter, (Lifecycle.Observer) obj);
                return;
        }
    }
}
