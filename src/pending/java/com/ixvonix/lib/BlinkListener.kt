package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.CardEventActivity

/**
 * Update listener of the blinking button animations. Kind 0 scales the card event's start button
 * by the animated value.
 */
class BlinkListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = target as CardEventActivity
                val value = animation.animatedValue as Float
                activity.vgStart.scaleX = value
                activity.vgStart.scaleY = value
            }
        }
    }
}
