/*
 * Mutable holder for one measured interval, with start, end and duration kept in nanoseconds.
 */
package com.ixvonix.lib;

public final class Timings {
    public long durationNanos;
    public long endNanos;
    public long startNanos;
}
