/*
 * Runnable that delivers a code and two long values to a target object, choosing the receiving
 * static method by type when run.
 */
package com.ixvonix.lib;

import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;

public final class DispatchRunnable11 implements Runnable {
    public final int type;
    public final Object target;
    public final int code;
    public final long firstLong;
    public final long secondLong;

    /**
     * The constructor takes code before type, the reverse of the field order, so callers must pass
     * them in this order.
     */
    public DispatchRunnable11(int code, int type, long firstLong, long secondLong, Object target) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object t = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.q1.a.a((com.applovin.impl.q1.a) t, this.code, this.firstLong, this.secondLong);
                return;
            // Every type other than 0 casts the target to EventDispatcher, so a mismatched target
            // throws ClassCastException.
            default:
                AudioRendererEventListener.EventDispatcher.j((AudioRendererEventListener.EventDispatcher) t, this.code, this.firstLong, this.secondLong);
                return;
        }
    }
}
