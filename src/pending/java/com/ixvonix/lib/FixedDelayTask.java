/*
 * Captures everything needed to start a repeating task and defers the scheduling until create is
 * called with a completer.
 */
package com.ixvonix.lib;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** An implementation of {@link ScheduledFutureAdapter.ScheduledFutureFactory} to create fixed delay tasks. */
public final class FixedDelayTask implements ScheduledFutureAdapter.ScheduledFutureFactory {
  public final Runnable task;
  public final ExecutorWrapper scheduler;
  public final long initialDelay;
  public final long delay;
  public final TimeUnit unit;

  public FixedDelayTask(
      ExecutorWrapper scheduler, Runnable task, long initialDelay, long delay, TimeUnit unit) {
    this.scheduler = scheduler;
    this.task = task;
    this.initialDelay = initialDelay;
    this.delay = delay;
    this.unit = unit;
  }

  @Override
  public final ScheduledFuture create(ScheduledFutureAdapter.Completer completer) {
    ExecutorWrapper scheduler = this.scheduler;
    Runnable task = this.task;
    long initialDelay = this.initialDelay;
    long delay = this.delay;
    TimeUnit unit = this.unit;
    // The task and completer run inside an ImageLoadTask wrapper. Under scheduleWithFixedDelay,
    // each run starts delay after the previous one ends, and if a run throws out of the wrapper,
    // later runs are suppressed. A delay of zero or less makes the executor throw
    // IllegalArgumentException.
    return scheduler.scheduledExecutor
                .scheduleWithFixedDelay(
                    new ImageLoadTask(12, scheduler, task, completer), initialDelay, delay, unit);
  }
}
