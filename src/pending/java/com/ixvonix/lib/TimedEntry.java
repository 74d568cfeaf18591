/*
 * AutoValue abstract type with a source, a millisecond timestamp and a state; the AutoValue
 * processor generates the concrete subclass that holds them.
 */
package com.ixvonix.lib;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TimedEntry {
    public abstract EntrySource getSource();

    public abstract long getTimestampMillis();

    public abstract EntryState getState();
}
