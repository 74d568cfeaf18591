/*
 * Holds optional references to a loading screen's views, plus state flags, and fills the loading
 * image with a painting task's preview through Glide. loadUri takes the GIF preview when there is
 * one, otherwise the static preview, and passes it to setPreview. setPreview returns without
 * loading anything when there is no image view or when ContextUtils does not report its context as
 * alive.
 */
package com.norsalix.art.model

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.ixvonix.lib.ContextUtils

open class LoadingAnimationItem {
    var initialized: Boolean = false
    var ivLoadingImage: ImageView? = null
    var cvLoadingImage: CardView? = null
    var tvLoadingImage: TextView? = null
    var ivProcessCursor: ImageView? = null
    var lavLoading: LottieAnimationView? = null
    var pbLoading: ProgressBar? = null
    var tvLoading: TextView? = null
    var canHideLoading = true
    var defaultLoadingTime = 500L
    var onStopCount = 0
    var isAnimating = false
    var hideLoadingListener: (() -> Unit)? = null

    private fun setPreview(path: String, isGif: Boolean = false) {
        val ivPreview = ivLoadingImage ?: return
        if (!ContextUtils.isActivityAlive(ivPreview.context)) {
            return
        }
        val glide = Glide.with(ivPreview.context)
        if (isGif) {
            glide.asGif()
                .load(path)
                .into(ivPreview)
        } else {
            // 如果 intent 中传入了 extra_theme_preivew 且与 path 不同，优先加载它
            val withoutPreview =
                (ivPreview.context as? Activity)?.intent?.getStringExtra("extra_theme_preivew")
            // For example, path "a.png" with the extra set to "b.png" loads "b.png", while a null,
            // blank or equal extra keeps "a.png".
            val url =
                if (withoutPreview.isNullOrBlank() || withoutPreview == path) {
                    path
                } else {
                    withoutPreview
                }
            glide.load(url)
                .into(ivPreview)
        }
    }

    fun loadUri(paintingTaskPreloadItem: PaintingTaskPreloadItem) {
        val gifPreview = paintingTaskPreloadItem.taskBrief?.gifPreview
        val staticPreview = paintingTaskPreloadItem.taskBrief?.getPreview(false, false)
        // A missing taskBrief gives an empty path with isGif false, and that path still goes to
        // Glide.
        setPreview(gifPreview ?: staticPreview ?: "", gifPreview != null)
    }
}
