/*
 * Loads a task preview image through Glide into the preview view of either an EasterTaskView (kind
 * 0) or a PuzzleEventTaskView (any other kind). It skips the load when the hosting activity is no
 * longer alive. The requested width is capped at 512px and the height is derived from mode.
 * skipCache turns off both Glide's memory cache and its disk cache. The view passed in must match
 * kind, or the cast throws ClassCastException.
 */
package com.ixvonix.lib

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.norsalix.art.view.EasterTaskView
import com.norsalix.art.view.PuzzleEventTaskView

class ThumbnailLoadRunnable(
    @JvmField val view: ConstraintLayout,
    @JvmField val mode: Int,
    @JvmField val previewPath: String,
    @JvmField val skipCache: Boolean,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        // 16:9 height factor used when mode is 1
        val aspectRatio = 1.7777778f
        // kind only chooses the view type and the request listener; sizing and caching are the
        // same in both branches.
        when (kind) {
            0 -> {
                val taskView = view as EasterTaskView
                val previewMode = mode
                val path = previewPath
                val noCache = skipCache
                // In this branch, a destroyed or finishing activity is checked explicitly before
                // isActivityAlive, and a context that is not an Activity skips those two checks.
                if (taskView.previewView.context is Activity) {
                    val context = taskView.previewView.context as Activity
                    if (context.isDestroyed) {
                        return
                    }
                    val context1 = taskView.previewView.context as Activity
                    if (context1.isFinishing) {
                        return
                    }
                }
                // Examples: a 800px wide view asks for 512, a 300px view asks for 300, and a view
                // that is not yet laid out (width 0) falls back to 512.
                var width = if (taskView.previewView.width > 0) {
                    taskView.previewView.width.coerceAtMost(512)
                } else {
                    512
                }
                // With mode 1 and width 512, the height is 1.7777778 * 512 = 910.2, which toInt
                // truncates to 910; every other mode gives a square request.
                val height = ((if (previewMode != 1) 1f else aspectRatio) * width).toInt()
                if (ContextUtils.isActivityAlive(taskView.previewView.context)) {
                    // override decodes the image at the computed size rather than the view's size,
                    // and the listener gets the load result for this task view.
                    GlideRequests.load(taskView.previewView, path)
                        .transform(TaskPreviewTransformation())
                        .addListener(EasterTaskImageListener(taskView) as RequestListener<Drawable>)
                        .skipMemoryCache(noCache)
                        .diskCacheStrategy(if (noCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                        .override(width, height)
                        .into(taskView.previewView)
                }
            }
            else -> {
                val taskView = view as PuzzleEventTaskView
                val previewMode = mode
                val path = previewPath
                val noCache = skipCache
                // Here the liveness check wraps the size computation too, so nothing is computed
                // when the activity is gone.
                if (ContextUtils.isActivityAlive(taskView.previewView.context)) {
                    var width = if (taskView.previewView.width > 0) {
                        taskView.previewView.width.coerceAtMost(512)
                    } else {
                        512
                    }
                    val height = ((if (previewMode != 1) 1f else aspectRatio) * width).toInt()
                    GlideRequests.load(taskView.previewView, path)
                        .transform(TaskPreviewTransformation())
                        .addListener(PuzzleLoadListener(taskView) as RequestListener<Drawable>)
                        .skipMemoryCache(noCache)
                        .diskCacheStrategy(if (noCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                        .override(width, height)
                        .into(taskView.previewView)
                }
            }
        }
    }
}
