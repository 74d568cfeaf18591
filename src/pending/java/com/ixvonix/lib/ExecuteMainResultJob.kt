/*
 * Starts an interceptor chain at index 0 with the loader's interceptors and returns whatever the
 * chain produces for the request.
 */
package com.ixvonix.lib

import android.graphics.Bitmap

class ExecuteMainResultJob(
    private val request: LoadRequest,
    private val imageLoader: MainImageLoader,
    private val options: LoadOptions,
    private val target: LoadTarget,
    private val bitmap: Bitmap?
) {
    suspend fun invokeSuspend(): Any? {
        val launcher = ExecuteMainResult(request, imageLoader.interceptors, 0, request, options, target, bitmap != null)
        return launcher.proceed(request)
    }
}
