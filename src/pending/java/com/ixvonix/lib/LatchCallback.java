/*
 * Receives a result map, stores it on the target SdkContext, releases one waiter on the latch and
 * records the time elapsed since startTime.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements ResultCallback {
    public final SdkContext target;
    public final CountDownLatch latch;
    public final long startTime;

    public LatchCallback(SdkContext target, CountDownLatch latch, long startTime) {
        this.target = target;
        this.latch = latch;
        this.startTime = startTime;
    }

    @Override
    public final void onResult(HashMap results) {
        target.results = results;
        // The results are stored before countDown, so a thread returning from await on this latch
        // sees them.
        latch.countDown();
        target.elapsedTime = Clock.elapsedSince(startTime);
    }
}
