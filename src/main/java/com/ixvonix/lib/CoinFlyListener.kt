package com.ixvonix.lib

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class CoinFlyListener(animator: ValueAnimator, private val view: AppCompatImageView, private val
startPoint: IntArray, private val endPoint: IntArray) : ValueAnimator.AnimatorUpdateListener {
    // Moves the view from the start point towards the end point along a quadratic curve.
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val target: View = view
        val start = startPoint
        val end = endPoint
        val animatedValue = animation.animatedValue as Float
        // Squaring the value eases in. At 0.5 the view is a quarter of the way along. Each point
        // needs x at index 0 and y at index 1.
        target.x = (end[0] - start[0]) * animatedValue * animatedValue + start[0]
        target.y = (end[1] - start[1]) * animatedValue * animatedValue + start[1]
    }

}
