/*
 * Iterable range of longs from start to endInclusive with step fixed at 1, walked by
 * LongProgressionIterator.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class LongInterval implements Iterable<Long>, KMappedMarker {
  public final long endInclusive;
  public final long start;
  public final long step;

  public LongInterval(long j, long j2) {
    this.start = j;
    // Every value modulo 1 is 0, so j5 is 0 and the end stays j2; for example (3, 7) gives
    // endInclusive 7. When j >= j2 the end is also j2 unchanged.
    if (j < j2) {
      long j3 = j2 % 1L;
      if (j3 < 0) {
        j3 += 1;
      }
      long j4 = j % 1L;
      if (j4 < 0) {
        j4 += 1;
      }
      long j5 = (j3 - j4) % 1L;
      if (j5 < 0) {
        j5 += 1;
      }
      j2 -= j5;
    }
    this.endInclusive = j2;
    this.step = 1;
  }

  @Override // java.lang.Iterable
  public final Iterator iterator() {
    return new LongProgressionIterator(start, endInclusive, step);
  }
}
