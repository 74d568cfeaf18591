/*
 * Shows the view and fills it with a badge image chosen in priority order: an animated guide GIF
 * loaded through Glide, else the static guide image passed to ImageLoader, else the bundled
 * ic_badge_quest_library drawable.
 */
package com.norsalix.art.activity.fragment

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.ImageLoader
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.tasklist.BadgeImageData

class BadgeImageBinder(private val view: View?) : (BadgeImageData?) -> Unit {
    override fun invoke(data: BadgeImageData?) {
        // The view is made visible even for null data, so null data ends in the default drawable;
        // a view that is not an ImageView only changes visibility.
        view?.visibility = View.VISIBLE
        val gif = data?.guideGif
        if (gif != null) {
            (view as? ImageView)?.let { imageView ->
                if (ContextUtils.isAlive(imageView.context)) {
                    // Loading is skipped when ContextUtils.isAlive reports false; a failed GIF
                    // load falls back to the same default drawable.
                    Glide.with(imageView.context)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .load(gif)
                        .error(R.drawable.ic_badge_quest_library)
                        .into(imageView)
                }
            }
        } else if (data?.guideImg != null) {
            val ic = (view as? ImageView)
            ic?.let {
                ImageLoader.load(it, data.guideImg ?: "", R.drawable.ic_badge_quest_library)
            }
        } else {
            (view as? ImageView)?.setImageResource(R.drawable.ic_badge_quest_library)
        }
    }
}
