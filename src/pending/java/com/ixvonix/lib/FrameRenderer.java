/*
 * Callback that takes a frame's timing in microseconds, its data and a nullable format.
 */
package com.ixvonix.lib;

import android.media.MediaFormat;

import androidx.annotation.Nullable;

public interface FrameRenderer {

  void render(long presentationTimeUs, long durationUs, FrameData file,
      @Nullable MediaFormat format);
}
