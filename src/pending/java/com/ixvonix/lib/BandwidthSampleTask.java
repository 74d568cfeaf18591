/*
 * A Runnable that carries one bandwidth sample, made of a track index, elapsed milliseconds and a
 * byte count. When run, it hands the sample to the listener inside the given registry entry, so
 * the sample can be queued and delivered later.
 */
package com.ixvonix.lib;

public final class BandwidthSampleTask implements Runnable {

  public final BandwidthListener.SampleListener.ListenerRegistry.ListenerEntry listener;
  public final int trackIndex;
  public final long elapsedMs;
  public final long bytes;

  public BandwidthSampleTask(
          BandwidthListener.SampleListener.ListenerRegistry.ListenerEntry listenerEntry,
          int trackIndex,
          long elapsedMs,
          long bytes) {
    this.listener = listenerEntry;
    this.trackIndex = trackIndex;
    this.elapsedMs = elapsedMs;
    this.bytes = bytes;
  }

  @Override
  public final void run() {
    // All three values were captured at construction, so the listener gets the sample as it was
    // when the task was built.
    listener.listener.onBandwidthSample(trackIndex, elapsedMs, bytes);
  }
}
