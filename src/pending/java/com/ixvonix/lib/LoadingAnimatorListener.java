/*
 * Loops a LoadingAnimator with a pause. When an animation ends and the owner's stopped flag is
 * false, the owner's restartTask is posted to its handler to run 1000 ms later. The start, cancel
 * and repeat callbacks only check their argument.
 */
package com.ixvonix.lib;

import android.animation.Animator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingAnimatorListener implements Animator.AnimatorListener {
   public final LoadingAnimator owner;

   public LoadingAnimatorListener(LoadingAnimator owner) {
      this.owner = owner;
   }

   @Override
   public final void onAnimationStart(@NotNull Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   @Override
   public final void onAnimationEnd(@NotNull Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
      // stopped is read when the animation ends, so it must be set before then to prevent the next
      // post; a restart that is already posted is not removed here. Android also calls
      // onAnimationEnd after a cancel, so a cancelled animation is restarted too unless stopped is
      // set.
      if (!this.owner.stopped) {
         this.owner.handler.postDelayed(this.owner.restartTask, 1000L);
      }

   }

   @Override
   public final void onAnimationCancel(@NotNull Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }

   @Override
   public final void onAnimationRepeat(@NotNull Animator animation) {
      Intrinsics.checkNotNullParameter(animation, "animation");
   }
}
