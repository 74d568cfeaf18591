package com.ixvonix.lib

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/**
 * Starts a Glide request for a task preview shown in an image view. The path may be a URL or a
 * local file path; the caller adds its own options and target.
 */
object GlideRequests {
    @JvmStatic
    fun load(view: ImageView, path: String?): RequestBuilder<Drawable> {
        // The request is tied to the lifecycle of the activity or fragment holding the view. A
        // null path gives a failed load.
        return Glide.with(view).load(path)
    }
}
