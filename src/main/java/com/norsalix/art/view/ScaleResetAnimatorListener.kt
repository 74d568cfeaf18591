/*
 * When the animation ends, this listener detaches itself from the animator and animates the view
 * back to scale 1 over 300 ms.
 */
package com.norsalix.art.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

class ScaleResetAnimatorListener(private val animator: ViewPropertyAnimator, private val view: View) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator.setListener(null)
        view.animate().scaleX(1f).scaleY(1f).setDuration(300)
    }

}
