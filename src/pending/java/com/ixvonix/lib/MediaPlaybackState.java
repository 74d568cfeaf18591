/*
 * Holds one snapshot of a media player's state: timeline, playing and loading periods, positions,
 * playback flags, error, track selection and parameters. Only three volatile position fields can
 * change in place. Each with-method builds a full copy through the constructor with one group of
 * fields replaced, so callers must keep the returned object. createDummy produces the starting
 * snapshot from which such copies are derived.
 */
package com.ixvonix.lib;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

/**
 * Represents a snapshot of the playback state.
 */
public final class MediaPlaybackState {

  /** Period id used as a placeholder. */
  public static final MediaSource2.PeriodId PLACEHOLDER_PERIOD_ID =
      new MediaSource2.PeriodId(new Object());

  public final Timeline2 timeline;
  public final boolean isLoading;
  public final int playbackState;
  public final @Nullable PlaybackError playbackError;
  public final int playbackSuppressionReason;
  public final boolean playWhenReady;
  public final boolean isOffloaded;

  /**
   * The two ids are independent: withNewPosition replaces only periodId and withPeriodId only
   * loadingPeriodId.
   */
  public final MediaSource2.PeriodId periodId;
  public final MediaSource2.PeriodId loadingPeriodId;

  /**
   * The buffered, total-buffered and current positions are the only mutable fields. volatile makes
   * a write on one thread visible to readers on others without locking. The with-methods copy
   * whatever value they read at that moment, so later writes to this snapshot do not reach copies
   * made earlier.
   */
  public volatile long bufferedPositionUs;

  public volatile long totalBufferedDurationUs;
  public volatile long positionUs;

  public final TrackGroupArray trackGroups;
  public final TrackSelectionResult trackSelectorResult;
  public final List<Metadata> staticMetadata;

  public final long requestedPositionUs;
  public final long startPositionUs;

  public final PlaybackParameters playbackParameters;

  /**
   * Stores every argument as given, with no validation or copying; the parameter order differs
   * from the field order, so callers must match it argument by argument.
   */
  public MediaPlaybackState(
      Timeline2 timeline,
      MediaSource2.PeriodId periodId,
      long requestedPositionUs,
      long startPositionUs,
      int playbackState,
      @Nullable PlaybackError playbackError,
      boolean isLoading,
      TrackGroupArray trackGroups,
      TrackSelectionResult trackSelectorResult,
      List<Metadata> staticMetadata,
      MediaSource2.PeriodId loadingPeriodId,
      boolean playWhenReady,
      int playbackSuppressionReason,
      PlaybackParameters playbackParameters,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      long positionUs,
      boolean isOffloaded) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.requestedPositionUs = requestedPositionUs;
    this.startPositionUs = startPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelectorResult = trackSelectorResult;
    this.staticMetadata = staticMetadata;
    this.loadingPeriodId = loadingPeriodId;
    this.playWhenReady = playWhenReady;
    this.playbackSuppressionReason = playbackSuppressionReason;
    this.playbackParameters = playbackParameters;
    this.bufferedPositionUs = bufferedPositionUs;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.positionUs = positionUs;
    this.isOffloaded = isOffloaded;
  }

  /**
   * Returns a placeholder state.
   *
   * @param emptyTrackSelectorResult A {@link TrackSelectionResult} to be exposed by the returned
   *     state.
   */
  public static MediaPlaybackState createDummy(TrackSelectionResult emptyTrackSelectorResult) {
    // Both the playing and loading period ids are set to the one shared PLACEHOLDER_PERIOD_ID
    // instance.
    Timeline2 timeline = Timeline2.EMPTY_TIMELINE;
    MediaSource2.PeriodId placeholderPeriodId = PLACEHOLDER_PERIOD_ID;
    // Positions, flags and collections start at zero, false or their empty constants; only the
    // track selection comes from the caller.
    return new MediaPlaybackState(
        timeline,
        placeholderPeriodId,
        /* requestedPositionUs= */ -9223372036854775807L,
        /* startPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        TrackGroupArray.EMPTY,
        emptyTrackSelectorResult,
        ArrayBackedImmutableList.EMPTY,
        placeholderPeriodId,
        /* playWhenReady= */ false,
        /* playbackSuppressionReason= */ 0,
        PlaybackParameters.DEFAULT,
        /* bufferedPositionUs= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* positionUs= */ 0,
        /* isOffloaded= */ false);
  }

  /** Returns a new instance with timeline replaced. */
  @CheckResult
  public MediaPlaybackState withTimeline(Timeline2 timeline) {
    // Copies every field, including the current values of the volatile positions, and swaps in the
    // new timeline.
    return new MediaPlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

  /** Returns a new instance with the loading period id replaced. */
  @CheckResult
  public MediaPlaybackState withPeriodId(MediaSource2.PeriodId periodId) {
    // The parameter shadows the field: this.periodId keeps the current period, while the argument
    // lands in the loadingPeriodId slot after staticMetadata.
    return new MediaPlaybackState(
        timeline,
        this.periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        periodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

  /** Returns a new instance with a new position and track selection. */
  @CheckResult
  public MediaPlaybackState withNewPosition(
      MediaSource2.PeriodId periodId,
      long positionUs,
      long requestedPositionUs,
      long startPositionUs,
      long totalBufferedDurationUs,
      TrackGroupArray trackGroups,
      TrackSelectionResult trackSelectorResult,
      List<Metadata> staticMetadata) {
    // Replaces the period, requested, start and current positions, the total buffered duration and
    // the track information together, but keeps bufferedPositionUs and loadingPeriodId from this
    // snapshot.
    return new MediaPlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

  /** Returns a new instance with playWhenReady and playbackSuppressionReason replaced. */
  @CheckResult
  public MediaPlaybackState withPlayWhenReady(
      int playbackSuppressionReason, boolean playWhenReady) {
    // The arguments arrive as reason, then flag, while the constructor takes playWhenReady before
    // playbackSuppressionReason; the names route each value to its slot.
    return new MediaPlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

  /**
   * Returns a copy with only the error replaced; passing null yields a snapshot without an error.
   */
  @CheckResult
  public MediaPlaybackState withPlaybackError(@Nullable PlaybackError error) {
    return new MediaPlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        error,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

  /**
   * Returns a copy with only the playback parameters replaced.
   */
  @CheckResult
  public MediaPlaybackState withPlaybackParameters(PlaybackParameters playbackParameters) {
    return new MediaPlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

  /** Returns a new instance with playbackState replaced. */
  @CheckResult
  public MediaPlaybackState withPlaybackState(int playbackState) {
    // Only playbackState changes; the error, loading flag and positions carry over, so a caller
    // changing state must update those through separate calls.
    return new MediaPlaybackState(
        timeline,
        periodId,
        requestedPositionUs,
        startPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        loadingPeriodId,
        playWhenReady,
        playbackSuppressionReason,
        playbackParameters,
        bufferedPositionUs,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded);
  }

}
