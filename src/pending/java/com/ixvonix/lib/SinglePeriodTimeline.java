/*
 * Timeline with exactly one window and one period, both spanning the same duration and backed by
 * one media item. The window fields are fixed at construction. populateWindow fills a
 * caller-supplied Window2 and getPeriod fills a caller-supplied Period; each first checks that the
 * index is 0 and then returns the same object it was given. The period uid is the shared
 * PERIOD_UID, and getIndexOfPeriod maps only that object to 0.
 */
package com.ixvonix.lib;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class SinglePeriodTimeline extends Timeline2 {

  /**
   * Shared by every instance, so period uids compare equal across timelines of this class.
   */
  public static final Object PERIOD_UID = new Object();

  static {
    MediaItem2.Builder builder = new MediaItem2.Builder();
    builder.mediaId = "SinglePeriodTimeline";
    builder.uri = Uri.EMPTY;
    builder.build();
  }

  public final boolean isDynamic;
  @Nullable public final MediaItem2.LiveConfiguration liveConfiguration;
  @Nullable public final MediaItem2 mediaItem;
  @Nullable public final Object manifest;
  public final boolean isSeekable;
  public final long durationUs;
  public final long windowStartTimeMs;
  public final long windowPositionInFirstPeriodUs;
  public final long windowDurationUs;
  public final long windowDefaultPositionUs;

  public SinglePeriodTimeline(
          long durationUs,
          boolean isSeekable,
          boolean isDynamic,
          MediaItem2 mediaItem) {
    super();
    // Live configuration is read from the media item only for dynamic timelines, so mediaItem must
    // be non-null when isDynamic is true.
    MediaItem2.LiveConfiguration liveConfiguration = isDynamic ? mediaItem.liveConfiguration : null;
    // Start time, position in the first period and default position all take the marker
    // -9223372036854775807 (Long.MIN_VALUE + 1), which populateWindow also returns when it cannot
    // give a default position.
    this.windowStartTimeMs = -9223372036854775807L;
    this.windowPositionInFirstPeriodUs = -9223372036854775807L;
    this.windowDefaultPositionUs = -9223372036854775807L;
    this.durationUs = durationUs;
    this.windowDurationUs = durationUs;
    this.isSeekable = isSeekable;
    this.isDynamic = isDynamic;
    this.manifest = null;
    this.mediaItem = mediaItem;
    this.liveConfiguration = liveConfiguration;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public Window2 populateWindow(
      int windowIndex, Window2 window, long defaultPositionProjectionUs) {
    Assertions.checkIndex(windowIndex, 1);

    long windowDefaultPositionUs = 0L;
    boolean isDynamic = this.isDynamic;
    // For a dynamic window, the projection moves the default position from 0. For example,
    // 10,000,000 on a 60,000,000 µs window gives 10,000,000, while 70,000,000 exceeds the duration
    // and gives the marker, as does a marker duration.
    if (isDynamic && defaultPositionProjectionUs != 0) {
      long windowDurationUs = this.windowDurationUs;
      if (windowDurationUs != -9223372036854775807L) {
        windowDefaultPositionUs += defaultPositionProjectionUs;
        if (windowDefaultPositionUs > windowDurationUs) {
          windowDefaultPositionUs = -9223372036854775807L;
        }
      } else {
        windowDefaultPositionUs = -9223372036854775807L;
      }
    }
    window.set(
        Window2.DUMMY_UID,
        mediaItem,
        manifest,
        windowStartTimeMs,
        windowPositionInFirstPeriodUs,
        this.windowDefaultPositionUs,
        isSeekable,
        isDynamic,
        liveConfiguration,
        windowDefaultPositionUs,
        this.windowDurationUs,
        0,
        0,
        0L);
    return window;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public Period getPeriod(int periodIndex, Period period, boolean setIds) {
    Assertions.checkIndex(periodIndex, 1);
    // The uid is set only when setIds is true, and the period id is always null.
    Object uid = setIds ? PERIOD_UID : null;
    period.set(
        /* id= */ null,
        uid,
        /* windowIndex= */ 0,
        durationUs,
        /* positionInWindowUs= */ 0L,
        AdPlaybackState.NONE,
        /* isPlaceholder= */ false);
    return period;
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    // PERIOD_UID.equals is called on the constant, so a null uid returns -1 rather than throwing.
    return PERIOD_UID.equals(uid) ? 0 : -1;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Assertions.checkIndex(periodIndex, 1);
    return PERIOD_UID;
  }
}
