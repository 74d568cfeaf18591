/*
 * Builds and starts five endlessly repeating ValueAnimators, each moving a value from 1.0 to 0.4
 * and back over one second, with one update listener per index.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class PulseAnimationBuilder extends BouncingBarsDrawable {

  @Override
  public final ArrayList getAnimatorList() {
    // The delays are symmetric: index 2 starts at once, indexes 1 and 3 start after 200 ms, and
    // indexes 0 and 4 start after 400 ms.
    int[] delays = new int[] { 400, 200, 0, 200, 400 };
    ArrayList<ValueAnimator> animators = new ArrayList<>();

    for (int index = 0; index < 5; index++) {
      ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.4f, 1.0f);
      animator.setDuration(1000L);
      // A repeat count of -1 repeats forever.
      animator.setRepeatCount(-1);
      animator.setStartDelay((long)delays[index]);
      animator.addUpdateListener(new PulseUpdateListener(this, index));
      animator.start();
      animators.add(animator);
    }

    return animators;
  }
}
