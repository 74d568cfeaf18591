package com.ixvonix.lib

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView

/**
 * Ends the star bling once the star has grown in.
 */
class StarAnimationListener(private val view: ConstellationsRewardTaskAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Also runs after a cancel, since onAnimationEnd follows onAnimationCancel, so both bling
        // layers end hidden.
        view.blingView.visibility = View.GONE
        view.blingBackView.visibility = View.GONE
    }
}
