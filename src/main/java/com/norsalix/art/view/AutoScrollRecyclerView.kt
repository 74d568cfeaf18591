package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal list that, once started, keeps scrolling by one view width every [STEP_MS] until it
 * leaves the window.
 */
class AutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val scrollStep = object : Runnable {
        override fun run() {
            // A missing adapter counts as no items, so nothing scrolls.
            if ((adapter?.itemCount ?: 0) > 0) {
                // The scroll lasts the whole step, so each one ends as the next begins.
                smoothScrollBy(width, 0, LinearInterpolator(), STEP_MS.toInt())
            }
            // It re-posts even with no items, so scrolling starts once items arrive. Only
            // removeCallbacks ends the loop.
            postDelayed(this, STEP_MS)
        }
    }

    fun startAutoScroll() {
        // Removing first keeps a single loop running, so repeated starts do not speed up the
        // scrolling.
        removeCallbacks(scrollStep)
        post(scrollStep)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollStep)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STEP_MS = 4000L

        @JvmStatic
        fun startAutoScroll(view: AutoScrollRecyclerView) {
            view.startAutoScroll()
        }
    }
}
