/*
 * Immutable-style list of TrackGroupSet values with value equality and a lazily cached hash. The
 * constructor wraps the given groups in a list via com.google.common.collect.e.o and checks every
 * pair for duplicates. Each duplicate is logged, not thrown.
 */
package com.ixvonix.lib;

import androidx.annotation.Nullable;

public final class TrackGroupArray implements Bundleable2 {

  public static final TrackGroupArray EMPTY = new TrackGroupArray();

  public final int length;

  public final ArrayBackedImmutableList trackGroups;

  public int hashCodeCache;

  public static final String FIELD_TRACK_GROUPS = ArrayUtil.keyOf(0);

  static {
    new TaskErrorHandler(14);
  }

  public TrackGroupArray(TrackGroupSet... groups) {
    trackGroups = com.google.common.collect.e.o(groups);
    length = groups.length;
    int i;
    // Compares every pair i2 < j, quadratic in the group count. A duplicate is only logged, so
    // construction still succeeds and the duplicate stays in the list.
    for (int i2 = 0; i2 < trackGroups.size; i2 = i) {
      i = i2 + 1;
      for (int j = i; j < trackGroups.size; j++) {
        if (trackGroups.get(i2).equals(trackGroups.get(j))) {
          LogUtil.logException(
              "TrackGroupArray",
              "",
              new IllegalArgumentException(
                  "Multiple identical TrackGroups added to one TrackGroupArray."));
        }
      }
    }
  }

  public final TrackGroupSet getTrackGroup(int index) {
    return (TrackGroupSet) trackGroups.get(index);
  }

  @Override
  public final boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    TrackGroupArray other = (TrackGroupArray) obj;
    // Equal only for the same class with the same length and equal group lists in the same order.
    return length == other.length && trackGroups.equals(other.trackGroups);
  }

  @Override
  public final int hashCode() {
    // 0 means not yet computed; a list whose real hash is 0 is recomputed on each call.
    if (hashCodeCache == 0) {
      hashCodeCache = trackGroups.hashCode();
    }
    return hashCodeCache;
  }
}
