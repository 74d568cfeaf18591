/*
 * Stores a received map on the SdkContext before counting down the latch. A thread released from
 * await on that latch therefore sees the assigned values.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

public final class MapResultCallback implements MapCallback {
  public final SdkContext target;
  public final CountDownLatch latch;

    public MapResultCallback(SdkContext target, CountDownLatch latch) {
        this.target = target;
        this.latch = latch;
    }

    @Override
    public void onResult(HashMap hashMap) {
        this.target.values = hashMap;
        this.latch.countDown();
    }
}
