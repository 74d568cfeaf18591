/*
 * AutoValue generates the concrete subclass holding these three long properties.
 */
package com.ixvonix.lib;

import com.google.auto.value.AutoValue;

/**
 * Represents a time window.
 */
@AutoValue
public abstract class TimeWindow {
  public abstract long getStartTime();

  public abstract long getEndTime();

  public abstract long getDuration();
}
