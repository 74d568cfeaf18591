/*
 * Animation listener that copies each frame's animated value into a collapsing toolbar's scrim
 * alpha, so the scrim fades as the animator runs.
 */
package com.ixvonix.lib;

public final class ScrimAlphaUpdater
    implements android.animation.ValueAnimator.AnimatorUpdateListener {
  public final com.google.android.material.appbar.CollapsingToolbarLayout toolbar;

  public ScrimAlphaUpdater(com.google.android.material.appbar.CollapsingToolbarLayout toolbar) {
    this.toolbar = toolbar;
  }

  @Override
  public final void onAnimationUpdate(@androidx.annotation.NonNull android.animation.ValueAnimator animator) {
    // The animator must produce `Integer` values, as from an int animator; a float animator would
    // throw `ClassCastException` on the first frame.
    toolbar.setScrimAlpha(((java.lang.Integer) animator.getAnimatedValue()).intValue());
  }
}
