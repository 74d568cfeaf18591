/*
 * Runs one of two deferred calls chosen by index, passing along the two stored objects and a long
 * value.
 */
package com.ixvonix.lib;

import android.content.Context;

public final class RunnableRouter implements Runnable {

    /**
     * 0 selects the first call; any other value selects the second.
     */
    public final int index;
    public final Object first;
    public final Object second;
    /**
     * Forwarded unchanged as the third argument in both branches.
     */
    public final long delay;

    public RunnableRouter(final Object first, final Object second, final long delay, final int index) {
        this.index = index;
        this.first = first;
        this.second = second;
        this.delay = delay;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                // first and second are cast to the types the chosen call expects, so a mismatched
                // pair throws ClassCastException when run.
                com.applovin.impl.sb.g((com.applovin.impl.sb) first, (Context) second, delay);
                return;
            default:
                com.applovin.impl.yl.a((com.applovin.impl.yl) first, (Thread) second, delay);
                return;
        }
    }
}
