package com.ixvonix.lib

import android.widget.ImageView
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Loads a task's local preview file into an event poster or card once the view is laid out. A
 * task still being painted changes on disk, so its preview bypasses Glide's caches.
 */
class ProcessingPreviewRunnable(
    private val view: ImageView,
    private val taskType: Int,
    private val previewPath: String,
    private val processing: Boolean
) : Runnable {
    override fun run() {
        // The activity may be gone by the time this runs; then nothing is loaded.
        if (!ContextUtils.isActivityAlive(view.context)) return
        // The width is capped at 512 (512 before layout); type 1 pictures are 16:9 portrait.
        val width = if (view.width > 0) view.width.coerceAtMost(512) else 512
        // Example: a 300-pixel-wide view of type 1 gives 300 by 533; any other type is square.
        val height = ((if (taskType == 1) 1.7777778f else 1f) * width).toInt()
        GlideRequests.load(view, previewPath)
            .skipMemoryCache(processing)
            .diskCacheStrategy(if (processing) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .override(width, height)
            .into(view)
    }
}
