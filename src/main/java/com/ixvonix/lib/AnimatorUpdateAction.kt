package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Applies an animator's value to a screen chosen by [kind]: kind 2 pulses the painting screen's
 * hint guide by scaling it with the animated Float.
 */
class AnimatorUpdateAction(private val owner: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Any kind other than 2 is ignored.
        when (kind) {
            2 -> {
                // Kind 2 needs owner to be a PaintingTaskActivity and Float animator values, or
                // the casts throw.
                val activity = owner as PaintingTaskActivity
                val scale = animator.animatedValue as Float
                activity.hintGuideView?.scaleX = scale
                activity.hintGuideView?.scaleY = scale
            }
        }
    }
}
