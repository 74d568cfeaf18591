/*
 * Drives several views from one animator update listener, choosing the behaviour by a type code
 * fixed at construction. Each branch casts field to the class that type expects and reads the
 * animated value as a Float. Types 2 and 4 scale views around their centre, 3 shrinks a view as
 * the value rises, 5 sets a reveal radius, and 6 sets a pulse level and starts or cancels looping
 * animators. Any other code passes field and the animator to io.bidmachine.media3.ui.b.d.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.norsalix.art.activity.CheckInViewHolder
import com.norsalix.art.activity.PlayingTimeTaskFinishActivity
import com.norsalix.art.view.PaintingRevealImageView

/**
 * The type code and the runtime class of field must match, or the cast in the chosen branch throws
 * ClassCastException.
 */
class AnimationUpdateListener2(val field: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    public override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (type) {
            2 -> {
                field as CheckInViewHolder
                val value: Float = valueAnimator.animatedValue as Float

                // Only enabled reward groups follow the animation, so disabled ones keep their
                // last scale; pivots are reset every frame so they track the current width.
                if (field.reward7Group.isEnabled) {
                    field.reward7Group.pivotX = field.reward7Group.width / 2f
                    field.reward7Group.pivotY = field.reward7Group.width / 2f

                    field.reward7Group.scaleX = value
                    field.reward7Group.scaleY = value
                }
                if (field.reward15Group.isEnabled) {
                    field.reward15Group.pivotX = field.reward15Group.width / 2f
                    field.reward15Group.pivotY = field.reward15Group.width / 2f

                    field.reward15Group.scaleX = value
                    field.reward15Group.scaleY = value
                }
                if (field.reward25Group.isEnabled) {
                    field.reward25Group.pivotX = field.reward25Group.width / 2f
                    field.reward25Group.pivotY = field.reward25Group.width / 2f

                    field.reward25Group.scaleX = value
                    field.reward25Group.scaleY = value
                }
            }
            3 -> {
                field as PlayingTimeTaskFinishActivity
                // Scale is inverted: an animated value of 0.25 gives a scale of 0.75, so an
                // animator running from 0 to 1 shrinks the view to nothing.
                val value: Float = 1 - (valueAnimator.animatedValue as Float)

                field.tvDiamondRewardNotifyView.scaleX = value
                field.tvDiamondRewardNotifyView.scaleY = value
            }
            4 -> {
                field as DailyTaskAdapter.TodayViewHolder
                val value: Float = valueAnimator.animatedValue as Float
                // A centred pivot makes the button grow and shrink from its middle instead of its
                // top-left corner.
                field.giftButton.pivotX = field.giftButton.width / 2f
                field.giftButton.pivotY = field.giftButton.height / 2f
                field.giftButton.scaleX = value
                field.giftButton.scaleY = value
            }
            5 -> {
                field as PaintingRevealImageView
                field.radius = valueAnimator.animatedValue as Float
                // Setting the radius does not repaint by itself, so invalidate forces a redraw
                // with the new value.
                field.invalidate()
            }
            6 -> {
                field as PulseView

                field.startValue = valueAnimator.animatedValue as Float

                // At exactly 0 or 1 the looping animators are cancelled; only values strictly
                // between them keep the pulse running.
                if (field.startValue == 0f || field.startValue == 1f) {
                    field.cancelAnimators()
                } else {
                    // An animator is created only when none exists or the old one stopped, so
                    // frames do not stack up new animators; it repeats from 0 to twice the radius,
                    // for example 0 to 60 for radius 30.
                    if (field.waveAnimator == null || !(field.waveAnimator?.isRunning ?: false)) {
                        field.waveAnimator = ValueAnimator.ofFloat(0f, 2 * field.radius).apply {
                            duration = field.waveAnimTime
                            repeatCount = ValueAnimator.INFINITE
                            interpolator = LinearInterpolator()
                            addUpdateListener(ValueUpdateListener(field, 10))
                            addListener(PulseAnimatorListener(field))
                        }
                        field.waveAnimator?.start()
                    }

                    if ((field.pulseAnimator == null) || !(field.pulseAnimator?.isRunning ?: false)) {
                        field.pulseAnimator = ValueAnimator.ofFloat(0f, 2 * field.radius).apply {
                            duration = field.waveAnimTime
                            repeatCount = ValueAnimator.INFINITE
                            interpolator = LinearInterpolator()
                            addUpdateListener(ValueUpdateListener(field, 10))
                            addListener(PulseAnimatorListener(field))
                        }
                        field.pulseAnimator?.start()
                    }
                }

                // The value scales linearly; for example, fraction 0.5 with maxValue 40 gives
                // 20.
                field.value = field.startValue * field.maxValue
                field.invalidate()
            }
            else -> {
                // Every type code other than 2 to 6 reaches this branch.
                io.bidmachine.media3.ui.b.d(field as io.bidmachine.media3.ui.b, valueAnimator)
            }
        }
    }
}
