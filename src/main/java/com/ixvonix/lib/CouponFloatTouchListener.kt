package com.ixvonix.lib

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.norsalix.art.activity.fragment.EventListFragment

/**
 * Lets the floating coupon button be dragged up and down the events page. The float animation
 * stops while it is held; a touch that barely moves counts as a click.
 */
class CouponFloatTouchListener(
    private val fragment: EventListFragment,
    private val downX: FloatHolder,
    private val downY: FloatHolder
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX.value = event.rawX
                downY.value = event.rawY
                // The start offset is kept, so each move is measured from where the drag began,
                // not from the last move.
                fragment.floatY = view.translationY
                fragment.floatAnimator.cancel()
            }
            MotionEvent.ACTION_MOVE -> {
                // Only the vertical offset follows the finger.
                view.translationY = fragment.floatY + (event.rawY - downY.value)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Distance summed over both axes: 3 px right and 4 px down give 7.
                val moved = Math.abs(event.rawX - downX.value) + Math.abs(event.rawY - downY.value)
                // A cancel never clicks; the 8 dp limit is converted to pixels, so it is the same
                // physical distance on every screen density.
                if (event.actionMasked == MotionEvent.ACTION_UP && moved < DensityUtils.dpToPx(8f)) {
                    view.performClick()
                }
            }
        }
        // Every event is consumed, so a click comes only through performClick above.
        return true
    }
}
