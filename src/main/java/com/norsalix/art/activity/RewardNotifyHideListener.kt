/*
 * Hides the list activity's reward notice view, if it exists, once the listened animation ends.
 */
package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class RewardNotifyHideListener(private val activity: PaintingTaskListActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.rewardNotifyView?.visibility = View.GONE
    }
}
