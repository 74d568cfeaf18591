package com.norsalix.art.activity.fragment

import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity

/**
 * Once the locked preview has scaled in, the title and the color button fade in.
 */
class UnlockAnimationListener(
    private val fragment: PrincessEventUnlockDialogFragment,
    private val activity: FragmentActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        // The animation can end after the activity finishes or the fragment is removed. In that
        // case its views are left untouched.
        if (activity.isFinishing || !fragment.isAdded) return
        // titleContainer may be null and is skipped then, while btnColor is faded without a check.
        fragment.titleContainer?.let { fragment.fadeIn(it) }
        fragment.fadeIn(fragment.btnColor)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
