/*
 * Holds a value given directly, or produced by work queued on the Facebook SDK executor, which
 * alone creates a one-count latch.
 */
package com.ixvonix.lib;

import com.facebook.FacebookSdk;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

public final class LatchedValue<T> {
  public T value;
  public CountDownLatch latch;

  public LatchedValue(T value) {
    this.value = value;
  }

  public LatchedValue(final FacebookSdk.b callable) {
    latch = new CountDownLatch(1);
    FacebookSdk.getExecutor().execute(new FutureTask<>(new LatchCallable(this, callable)));
  }
}
