package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView

/**
 * Hides the shrunk star as the won picture is revealed.
 */
class TaskAnimationListener(private val view: ConstellationsRewardTaskAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Hidden at the start rather than the end, so the star and the picture never show
        // together.
        view.starLayout.visibility = View.GONE
    }
}
