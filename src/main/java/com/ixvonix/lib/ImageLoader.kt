package com.ixvonix.lib

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Remote pictures through Glide: into image views, as view backgrounds, and ahead of time into
 * the cache.
 */
object ImageLoader {

    /** A request for the picture, sized and shown by the caller. */
    @JvmStatic
    fun load(view: ImageView, url: String?): RequestBuilder<Drawable> =
        Glide.with(view).load(url)

    /** Shows the picture in the view, with [placeholder] (a drawable id) until it arrives. */
    @JvmStatic
    fun load(view: ImageView, url: String?, placeholder: Int?) {
        // With a null placeholder id, the request is made with no placeholder set.
        val request = Glide.with(view).load(url)
        (if (placeholder != null) request.placeholder(placeholder) else request).into(view)
    }

    /** Shows the picture in the view; [listener] hears whether it loaded. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, listener: RequestListener<Drawable>?) {
        Glide.with(view).load(url).listener(listener).into(view)
    }

    /**
     * Another name for load(view, url, placeholder).
     */
    @JvmStatic
    fun loadInto(view: ImageView, url: String?, placeholder: Int?) = load(view, url, placeholder)

    /** Sets the picture as the view's background once it arrives. */
    @JvmStatic
    fun loadBackground(view: View, url: String?) {
        // into() takes only image views or targets, so a custom target is needed to set the
        // background. CustomViewTarget binds the request to this view.
        Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                getView().background = resource
            }

            // A failed load or a cleared request leaves the current background as it is.
            override fun onLoadFailed(errorDrawable: Drawable?) {}

            override fun onResourceCleared(placeholder: Drawable?) {}
        })
    }

    /** Fetches the pictures into the cache; absent URLs are skipped. */
    @JvmStatic
    fun preload(context: Context, urls: List<String?>) {
        // The application context keeps the preloads from being tied to the caller's activity and
        // cancelled with it.
        val appContext = context.applicationContext
        for (url in urls) {
            // Null and empty URLs are skipped, not sent to Glide.
            if (!url.isNullOrEmpty()) {
                Glide.with(appContext).load(url).preload()
            }
        }
    }

    /**
     * Tells [callback], on the main thread, whether every picture is already in the cache; an
     * absent URL counts as not loaded.
     */
    @JvmStatic
    fun checkLoaded(context: Context, urls: List<String?>, callback: (Boolean) -> Unit) {
        val appContext = context.applicationContext
        // submit().get() blocks, so the checks run on the IO dispatcher, one URL after another.
        // all() stops at the first picture not in the cache. An empty list reports true.
        CoroutineScope(Dispatchers.IO).launch {
            val loaded = urls.all { url ->
                !url.isNullOrEmpty() && try {
                    // onlyRetrieveFromCache makes the request fail instead of downloading when the
                    // picture is not cached; get() then throws and the URL counts as not loaded.
                    Glide.with(appContext).downloadOnly().load(url).onlyRetrieveFromCache(true).submit().get() != null
                } catch (e: Exception) {
                    false
                }
            }
            // The result is posted to the main thread, so the callback may touch views.
            withContext(Dispatchers.Main) { callback(loaded) }
        }
    }
}
