/*
 * Drives several unrelated animations from one listener type: the event code given at construction
 * picks which owner update runs on each animation frame. Each branch casts owner to the type it
 * expects, so a code paired with the wrong owner throws ClassCastException on the first frame.
 * Most branches read animatedValue as Float, and branch 7 reads it as Int, so the animator's value
 * type must match the code.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.view.View
import com.norsalix.art.activity.AchievementFinishActivity
import com.norsalix.art.activity.DiamondRewardFinishActivity
import com.norsalix.art.activity.FeedbackActivity
import com.norsalix.art.view.PaintingTaskView

class ValueUpdateListener(owner: Any?, event: Int): ValueAnimator.AnimatorUpdateListener {

    private val owner: Any?
    private val event: Int

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Codes 0 to 9 select a branch; any other code falls through to the generic redraw at the
        // end.
        when (event) {
            0 -> {
                com.applovin.exoplayer2.ui.b.a(owner as com.applovin.exoplayer2.ui.b?, animation)
                return
            }
            1 -> {
                val view = owner as com.google.android.exoplayer2.ui.b
                view.H = animation.animatedValue as Float
                view.invalidate(view.b)
                return
            }
            2 -> {
                owner as AchievementFinishActivity
                animation.animatedValue as Float
                // The lateinit button is never set, so this update always fails.
                throw UninitializedPropertyAccessException("lateinit property clDoubleRewardBtn has not been initialized")
            }
            3 -> {
                // A value of 0.5 rotates the light to 180 degrees, so a 0 to 1 animation gives one
                // full turn.
                val activity = owner as DiamondRewardFinishActivity
                val value = animation.animatedValue as Float
                activity.ivAnimationLight?.rotation = value * 360
                return
            }
            4 -> {
                val activity = owner as FeedbackActivity
                // Scale falls as the value rises: 0.25 gives 0.75, and 1 shrinks the count to
                // nothing.
                val scale = 1 - (animation.animatedValue as Float)
                activity.tvRewardTotalCoinCount.scaleX = scale
                activity.tvRewardTotalCoinCount.scaleY = scale
                return
            }
            // Uses animatedFraction rather than animatedValue, so the view fades from opaque to
            // clear over the run whatever values the animator carries.
            5 -> {
                (owner as View).alpha = 1 - animation.animatedFraction
                return
            }
            6 -> {
                val popup = owner as RewardViewHolder
                val value = animation.animatedValue as Float
                val containerX = popup.layoutContent
                // Pivots are set to the centre on every frame so the content scales about its
                // middle even after a layout change of its size.
                containerX.pivotX = containerX.width.toFloat() / 2
                val containerY = popup.layoutContent
                containerY.pivotY = containerY.height / 2f
                popup.layoutContent.scaleX = value
                popup.layoutContent.scaleY = value
                return
            }
            7 -> {
                val holder = owner as DailyTaskAdapter.TodayViewHolder
                // The animator must produce Int values here, unlike the Float branches.
                val ratio = animation.animatedValue as Int
                holder.blindsView.setRatio(ratio)
                return
            }
            8 -> {
                val holder = owner as EventDetailAdapter.TaskViewHolder
                val value = animation.animatedValue as Float
                // The value is scaled to dp before conversion: 1 moves the gift 10 dp up, 0
                // returns it to rest.
                holder.ivGift.translationY = DensityUtils.dpToPx(value * -10)
                return
            }
            9 -> {
                val view = owner as PaintingTaskView
                view.activatedAlpha = animation.animatedValue as Float
                view.invalidate()
                return
            }
            else -> {
                // postInvalidate only schedules a redraw, so it may be called off the UI thread;
                // the value cast still requires a Float animator.
                val view = owner as View
                animation.animatedValue as Float
                view.postInvalidate()
                return
            }
        }
    }

    init {
        this.owner = owner
        this.event = event
    }
}
