/*
 * Returns each keyframe's start document unchanged, ignoring progress, so the text switches at
 * keyframes instead of blending between them.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public final class DocumentDataAnimation extends KeyframedValueAnimation {
  public DocumentDataAnimation(List keyframes) {
    super(keyframes);
  }

  @Override
  public final Object getValue(KeyframeItem keyframe, float keyframeProgress) {
    return (DocumentData) keyframe.startValue;
  }
}
