/*
 * Runs one of two updates on the handler's TaskFinishedActivity, chosen by updaterType: 0 only
 * runs animationViewRight, while 1 also shows the stored bitmap in the result image and releases
 * and clears the animator.
 */
package com.norsalix.art.activity

/**
 * handler must be a TaskFinishedActivity.TaskFinishedHandler, or the cast in run throws
 * ClassCastException.
 */
class TaskFinishedUpdater(val updaterType: Int, val handler: Any) : Runnable {

    override fun run() {
        when (updaterType) {
            0 -> {
                (handler as TaskFinishedActivity.TaskFinishedHandler).apply {
                    activity.animationViewRight()
                }
            }
            1 -> {
                (handler as TaskFinishedActivity.TaskFinishedHandler).apply {
                    // Update the result.
                    activity.animationViewRight()
                    activity.resultImageView().setImageBitmap(activity.bitmapRef?.get())

                    activity.animator?.also { it.release() }
                    activity.animator = null

                    activity.shimmerLayout?.apply {
                        if (!g.a()) {
                            a()
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
