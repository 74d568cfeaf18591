package com.norsalix.art.view

import android.graphics.Bitmap
import android.view.View
import kotlin.math.hypot

/**
 * The reveal of a freshly painted section: the view shows the picture as it was before the fill
 * and a growing transparent circle, centred where the finger touched, uncovers the fill beneath.
 */

/** Sets the reveal's centre and starts with no hole. */
fun PaintingRevealImageView.prepare(x: Float, y: Float) {
    // Cancelling first stops a running reveal from overwriting the radius that is reset below.
    animator.cancel()
    revealPoint.set(x, y)
    radius = 0F
}

/**
 * Shows the snapshot, drawn with its corner at offsetX, offsetY inside the view. A null snapshot
 * shows nothing.
 */
fun PaintingRevealImageView.setImageBitmap(snapshot: Bitmap?, offsetX: Float, offsetY: Float) {
    // The view owns the snapshot it shows. The old bitmap is recycled only when it is a different
    // object that is still alive, so passing the same snapshot again does not recycle what is
    // about to be shown.
    bitmap?.takeIf { it !== snapshot && !it.isRecycled }?.recycle()
    bitmap = snapshot
    left = offsetX
    top = offsetY
    visibility = if (snapshot != null) View.VISIBLE else View.GONE
    invalidate()
}

/** Grows the hole until it covers the whole view; the view hides itself at the end. */
fun PaintingRevealImageView.reveal() {
    // Without a snapshot there is nothing to uncover, so reset runs at once and no animation
    // starts.
    if (bitmap == null) {
        reset()
        return
    }
    // The diagonal is the longest distance from any point in the view to a corner, so the final
    // circle covers the whole view: 300 by 400 gives 500.
    val endRadius = hypot(width.toFloat(), height.toFloat())
    animator.cancel()
    // Old update listeners are removed so repeated reveals do not stack listeners on the shared
    // animator.
    animator.removeAllUpdateListeners()
    animator.setFloatValues(0F, endRadius)
    // The duration is fixed at 300 ms whatever the view's size.
    animator.duration = 300L
    animator.addUpdateListener {
        radius = it.animatedValue as Float
        invalidate()
    }
    animator.start()
}

/** Ends the reveal at once: the snapshot is dropped and the view hidden. */
fun PaintingRevealImageView.finishReveal() {
    animator.cancel()
    reset()
}
