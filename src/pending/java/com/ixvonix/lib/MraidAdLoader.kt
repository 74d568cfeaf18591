/*
 * Adapts an ad object to AdLoader5: load launches a coroutine in the given scope, runs loadMraidAd
 * under a time limit and reports the outcome to the optional callback.
 */
package com.ixvonix.lib

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

internal class MraidAdLoader(
    private val scope: CoroutineScope,
    private val ad: f
) : AdLoader5 {
    /**
     * Starts false and is set true only in the success branch, with no reset, so observers see at
     * most one change.
     */
    private val loadedState = MutableStateFlow(false)
    override val isLoaded: StateFlow<Boolean> = loadedState

    override fun load(loadTimeout: Duration, callback: LoadCallback?) {
        scope.launch {
            // A non-positive timeout expires immediately; otherwise wait at least one millisecond
            val timeoutMillis = loadTimeout.takeIf { it > Duration.ZERO }
                ?.inWholeMilliseconds?.coerceAtLeast(1L) ?: 0L
            // Returns null when the limit passes first; for example, a 500 ms timeout against an
            // 800 ms load yields null and is reported as a timeout.
            val result = withTimeoutOrNull(timeoutMillis) {
                ad.l.async { loadMraidAd(ad) }.await()
            }
            when (result) {
                null -> {
                    callback?.onTimeout(AdErrorType.MRAID_AD_LOAD_INTERNAL_TIMEOUT_ERROR)
                }
                is LoadResult.ErrorResult -> {
                    callback?.onError(result.error)
                }
                is LoadResult.SuccessResult -> {
                    // Set before onLoaded so that the callback already sees isLoaded as true.
                    loadedState.value = true
                    callback?.onLoaded()
                }
            }
        }
    }
}
