package com.ixvonix.lib;

public final class ProcessClock {

  public static final int DEFAULT_VALUE;

  /**
   * Creation time of this class.
   */
  public static final long startTimeNanos;

  static {
    DEFAULT_VALUE = 0;
    // Captured once at class initialisation. Compare it only with other System.nanoTime values.
    startTimeNanos = System.nanoTime();
  }
}
