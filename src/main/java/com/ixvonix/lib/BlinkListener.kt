package com.ixvonix.lib

import android.animation.ValueAnimator
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.activity.ModuleEventFinishActivity

/**
 * Update listener of the blinking button animations. Kind 0 scales the card event's start button
 * by the animated value; kind 1 springs the module event finish screen's gift.
 */
class BlinkListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any other kind does nothing.
        when (kind) {
            0 -> {
                val activity = target as CardEventActivity
                // Both casts assume a float animator; any other kind of value throws
                // ClassCastException.
                val value = animation.animatedValue as Float
                activity.vgStart.scaleX = value
                activity.vgStart.scaleY = value
            }
            1 -> {
                // The module event finish screen's gift, squashed to 0.9 before the blink, springs
                // back to full height and down again twice.
                val activity = target as ModuleEventFinishActivity
                val value = animation.animatedValue as Float
                // value 0 gives scale 0.9, 0.5 gives 0.95, 1 gives full height 1.0.
                activity.ivAnimationGift?.scaleY = 0.9f + 0.1f * value
            }
        }
    }
}
