/*
 * Makes a view visible and slides it down from 110dp above its place to its layout position over
 * 300 ms. The new animator is stored in the shared ref, replacing any earlier one without
 * cancelling it.
 */
package com.norsalix.art.activity

import android.animation.ObjectAnimator
import android.view.View
import com.ixvonix.lib.DensityUtils
import kotlin.jvm.internal.Ref

class SlideInAnimationRunnable(
    val view: View,
    val ref: Ref.ObjectRef<ObjectAnimator?>
) : Runnable {
    override fun run() {
        view.visibility = 0

        val en = ref
        en.element = ObjectAnimator.ofFloat(this.view, "translationY", -DensityUtils.dpToPx(110f), 0f).apply {
            duration = 300L
            start()
        }
    }
}
