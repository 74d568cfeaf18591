/*
 * Applies a list of bitmap transformations to a decoded image and returns a new outcome that keeps
 * the original sampling flag, data source and disk cache key. The drawable is first made into a
 * bitmap in a supported config. It is then passed through the chain in order, and each step's
 * output feeds the next.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class EngineInterceptorTransform(
    private val interceptor: ImageEngineInterceptor,
    private val result: ImageEngineInterceptor.DecodeOutcome,
    private val initialRequest: ImageOptions,
    private val chain: List<BitmapTransformation>,
    private val eventListener: ImageEventListener,
    private val context: ImageLoadRequest,
) {
    suspend fun transform(scope: CoroutineScope): ImageEngineInterceptor.DecodeOutcome {
        val drawable = result.drawable
        val requestedConfig = initialRequest

        // only bitmaps in a supported config are transformed as they are, anything else is converted first
        val input = if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            // A null config counts as ARGB_8888. A bitmap outside the supported configs, or any
            // non-bitmap drawable, is redrawn with the request's config, size, scale and
            // inexact-size flag.
            val bitmapConfig = bitmap.config ?: Bitmap.Config.ARGB_8888
            if (bitmapConfig !in BitmapConfigs.transformationConfigs) {
                DrawableBitmaps.toBitmap(drawable, requestedConfig.config, requestedConfig.size, requestedConfig.scale, requestedConfig.allowInexactSize)
            } else {
                bitmap
            }
        } else {
            DrawableBitmaps.toBitmap(drawable, requestedConfig.config, requestedConfig.size, requestedConfig.scale, requestedConfig.allowInexactSize)
        }
        eventListener.transformStart()
        var input2 = input
        for (element in chain) {
            input2 = element.transform(input2, requestedConfig.size)
            // Cancellation is checked after each step. If the scope is cancelled, ensureActive
            // throws and transformEnd is never reported.
            scope.ensureActive()
        }
        eventListener.transformEnd()
        return ImageEngineInterceptor.DecodeOutcome(
            BitmapDrawable(context.context.resources, input2),
            result.isSampled,
            result.dataSource,
            result.diskCacheKey
        )
    }
}
