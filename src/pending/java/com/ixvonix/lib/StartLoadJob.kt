/*
 * Runs one ad load for a BidResponseAdLoader from a bid JSON string and reports each stage to an
 * AdLoadListenerTracker. The parsed response is cached on the loader together with its JSON, so
 * repeating the same string skips parsing. The first bid is turned into a BidAdLoader by
 * bidConverter and started with the loader's timeout. Its listener callbacks launch on the
 * loader's scope, where they set the loaded flag and report failure or success.
 */
package com.ixvonix.lib

import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.d
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.startLoadJob(adLoader: BidResponseAdLoader, bidJson: String, callback: AdLoadListenerTracker, requestTime: Long) {

    // Reset first, so a failed or superseded attempt is never seen as loaded.
    adLoader.loaded = false

    // A different JSON string makes the cached response stale, so it is dropped before the lookup
    // below.
    if (adLoader.lastBidJson != bidJson) {
        adLoader.lastBidJson = bidJson
        adLoader.bidResponse = null
    }

    // A cached response is reused; otherwise the bid is parsed and the start is reported even if parsing failed
    val bidResponse: d? = adLoader.bidResponse ?: adLoader.bidResponseParser.parse(bidJson).let {
        // Throws CancellationException if the scope was cancelled while parsing, which skips
        // caching and the start callback.
        ensureActive()
        (it as? ParseResult.Success<*>)?.value as d?
    }.also {
        adLoader.bidResponse = it
        callback.onAdLoadStarted(createAdInfo(adLoader.adUnitId), requestTime)
    }

    val bid: b? = bidResponse?.let { adLoader.firstBid(it) }

    // A parse failure, a response with no first bid, or a bid whose a() is null all end here as a
    // bid-parse error, after the start callback has already fired.
    if (bid == null || bid.a() == null) {
        callback.onAdLoadFailed(
            createAdError(
                adLoader.adUnitId,
                MolocoAdError.ErrorType.AD_BID_PARSE_ERROR,
                AdLoadErrorCode.AD_LOAD_BID_PARSE_ERROR_ADM_IS_NULL
            )
        )
        return
    }

    val loader = adLoader.bidConverter.invoke(bid)
    loader.load(adLoader.timeoutMillis,
        object : BidAdLoader.Listener {
            override fun onLoadTimeout(timeoutError: LoadTimeoutError) {
                adLoader.scope.launch {
                    adLoader.loaded = false
                    callback.onAdLoadFailed(
                        createAdError(
                            adLoader.adUnitId,
                            MolocoAdError.ErrorType.AD_LOAD_TIMEOUT_ERROR,
                            timeoutError
                        )
                    )
                }
            }

            override fun onLoadError(internalError: LoadInternalError) {
                adLoader.scope.launch {
                    adLoader.loaded = false
                    callback.onAdLoadFailed(
                        createAdError(
                            adLoader.adUnitId,
                            MolocoAdError.ErrorType.AD_LOAD_FAILED,
                            internalError
                        )
                    )
                }
            }

            override fun onLoad() {
                adLoader.scope.launch {
                    adLoader.loaded = true

                    val bidRequester = adLoader.bidRequester
                    // On success, sendRequest() runs before the success callback.
                    bidRequester.sendRequest()

                    callback.onAdLoadSuccess(createAdInfo(adLoader.adUnitId, bid.g()))
                }
            }
        }
    )
}
