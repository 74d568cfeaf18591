/*
 * AutoValue type pairing a count with its window's start time in milliseconds.
 */
package com.ixvonix.lib;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimeWindowState {
    public abstract int getCount();

    public abstract long getStartMillis();
}
