package com.ixvonix.lib;

import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Listener of audio, video and playback events.
 */
public interface AudioVideoEventListener
    extends PlayerEventListener.VolumeChangeListener, MediaSourceListener,
    BandwidthTracker.BandwidthListener, com.google.android.exoplayer2.drm.e {

  /** Releases this listener. */
  void release();

  /** Sets the player for which data will be collected. */
  void setPlayer(PlayerEventListener player, Looper playerApplicationLooper);

  /** Notifies the listener that a seek operation will start. */
  void notifySeekStarted();

  // Audio events.

  /** Called when the audio renderer is enabled. */
  void onAudioEnabled(DecoderCounters decoderCounters);

  /** Called when a audio renderer input format changes. */
  void onAudioInputFormatChanged(
      FrameData format, @Nullable CacheKey decoderReuseEvaluation);

  /** Called when the audio position starts advancing. */
  void onAudioPositionAdvancing(long playoutStartSystemTimeMs);

  /** Called when an audio underrun occurs. */
  void onAudioUnderrun(
      int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);

  /** Called when a audio decoder is created. */
  void onAudioDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs);


  /** Called when a audio decoder is released. */
  void onAudioDecoderReleased(String decoderName);

  /** Called when the audio renderer is disabled. */
  void onAudioDisabled(DecoderCounters decoderCounters);

  /** Called when an audio sink error occurs. */
  void onAudioSinkError(Exception audioSinkError);

  /** Called when an audio decoder encounters an error. */
  void onAudioCodecError(Exception audioCodecError);

  // Video events.

  /** Called when the video renderer is enabled. */
  void onVideoEnabled(DecoderCounters decoderCounters);

  /** Called when a video renderer input format changes. */
  void onVideoInputFormatChanged(
      FrameData format, @Nullable CacheKey decoderReuseEvaluation);
  /** Called when a video decoder is created. */
  void onVideoDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs);


  /** Called when a video decoder is released. */
  void onVideoDecoderReleased(String decoderName);

  /** Called when the video renderer is disabled. */
  void onVideoDisabled(DecoderCounters decoderCounters);

  /** Called when dropped video frames are reported. */
  void onDroppedFrames(int count, long elapsedMs);


  /** Called when a video decoder encounters an error. */
  void onVideoCodecError(Exception videoCodecError);

  // Miscellaneous events.

  /** Called on a load event. */
  void onLoadEvent(ArrayBackedImmutableList loadEventInfo, @Nullable MediaSource2.MediaPeriodId mediaPeriodId);

  /** Called when the renderer is first rendered to the surface. */
  void onRenderedFirstFrame(Object output, long renderTimeMs);

  /** Called with the video frame processing offset. */
  void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);


  /** Called when the size of the video changes. */
  void onVideoSizeChanged(VideoSize videoSize);
}
