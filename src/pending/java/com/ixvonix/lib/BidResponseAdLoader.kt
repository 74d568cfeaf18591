/*
 * Loads an ad from a bid response JSON string and reports the outcome to a listener and to client
 * metrics. load() starts the shared timer, counts the attempt, then continues in a coroutine on
 * the main dispatcher. That coroutine preprocesses the JSON and wraps the listener with a timeout.
 * It then skips work if the same processed JSON is already loaded or loading, and checks the load
 * limit. Finally it cancels any earlier job and launches a LoadAdTask, which is given this loader.
 * The fields lastBidJson, loaded, loadJob and bidResponse carry state from one load() call to the
 * next.
 */
package com.ixvonix.lib

import androidx.annotation.VisibleForTesting
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.ortb.model.b
import com.moloco.sdk.internal.ortb.model.d
import com.moloco.sdk.publisher.AdFormatType
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.createAdErrorInfo
import com.moloco.sdk.publisher.createAdInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

@VisibleForTesting
internal class BidResponseAdLoader(
    scope: CoroutineScope,
    val timeoutMillis: Long,
    val adUnitId: String,
    val bidRequester: LoadLimiter,
    val bidConverter: (b) -> ConvertedBid,
    val parseBidResponse: BidResponseParser,
    val preprocessors: List<BidResponsePreprocessor>,
    val adFormatType: AdFormatType,
) : AdLoad {

    /**
     * Adding Dispatchers.Main makes every coroutine launched here run on the main dispatcher, so
     * the checks and loadJob replacement in load() do not run concurrently with each other.
     */
    val scope: CoroutineScope = scope + Dispatchers.Main

    /**
     * One timer event is reused for every load attempt, which is why its start timestamp is reset
     * on each call below.
     */
    val loadTimerEvent = ClientMetrics.createTimerEvent("load_ad_time")

    // Bid response already available for this ad object
    var bidResponse: d? = null

    // Job created in the last call to load()
    var loadJob: Job? = null

    // Last bid response passed in the call to load()
    var lastBidJson: String? = null

    // Whether the ad has been loaded
    var loaded: Boolean = false

    override val isLoaded: Boolean
        get() = loaded

    override fun load(bidResponseJson: String, listener: AdLoad.Listener?) {
        // Captured before the coroutine starts, so the reported load time includes preprocessing
        // and dispatch delay.
        val loadStartTimestamp = System.currentTimeMillis()
        MolocoLogger.debug(
            TAG,
            "load() called with bidResponseJson: $bidResponseJson",
        )
        // Reset the load time for every load attempt.
        loadTimerEvent.timer.startTimestamp.set(System.currentTimeMillis())
        ClientMetrics.recordCountEvent(
            CountEvent("load_ad_attempted").apply {
                addTag("ad_type", adFormatType.name.lowercase())
            }
        )
        scope.launch {
            val processedBidResponseJson = runPreprocessors(bidResponseJson)
            // A null result from the preprocessor ends this attempt with a parse error. No timeout
            // wrapper exists on this path, so the timer and failure count are recorded here
            // directly.
            if (processedBidResponseJson == null) {
                MolocoLogger.warn(
                    TAG,
                    "Could not pre-process the bid response. " +
                        "Failing the load() call.",
                )
                listener?.onAdLoadFailed(
                    createAdErrorInfo(
                        adUnitId,
                        MolocoAdError.ErrorType.AD_BID_PARSE_ERROR,
                    ),
                )
                ClientMetrics.recordTimerEvent(
                    loadTimerEvent.apply {
                        addTag("result", "failure")
                        addTag("reason", MolocoAdError.ErrorType.AD_BID_PARSE_ERROR.errorCode.toString())
                        addTag("ad_type", adFormatType.name.lowercase())
                    }
                )
                ClientMetrics.recordCountEvent(
                    CountEvent("load_ad_failed").apply {
                        addTag("reason", MolocoAdError.ErrorType.AD_BID_PARSE_ERROR.errorCode.toString())
                        addTag("ad_type", adFormatType.name.lowercase())
                    }
                )
                return@launch
            } else {
                MolocoLogger.info(
                    TAG,
                    "Processed the bidResponse, proceeding with the load() call.",
                )
            }
            // The ad-info supplier is a lambda, so bidResponse is read when the wrapper calls it,
            // not now.
            val loadTimeoutListener = wrapWithTimeout(
                listener,
                { bidResponse?.firstBid()?.e()?.e() },
                loadTimerEvent,
                adFormatType,
            )

            // Check loading status first
            if (lastBidJson == processedBidResponseJson) {
                // Example: calling load() again with the same JSON after success reports success
                // at once without loading. If the earlier job is still active, this call returns
                // without notifying its listener.
                if (loaded == true) {
                    val adInfo = createAdInfo(adUnitId)
                    loadTimeoutListener.trackLoadSuccess(adInfo, loadStartTimestamp)
                    loadTimeoutListener.onAdLoadSuccess(adInfo)
                    return@launch
                } else if (loadJob != null && loadJob?.isActive == true) {
                    return@launch
                }
            }
            // A count of 0 means that the load limit has been reached
            val availableLoads = bidRequester.availableLoadCount()
            // Any count other than zero lets the load proceed.
            if (availableLoads == 0) {
                loadTimeoutListener.notifyLoadFailed(
                    InternalAdErrors.create(
                        adUnitId,
                        MolocoAdError.ErrorType.AD_LOAD_LIMIT_REACHED,
                        AdLoadErrorReason.AD_LOAD_LIMIT_REACHED,
                    ),
                )
                return@launch
            }
            // There may or may not be an ongoing load operation. Either way, cancel it and start a new one
            loadJob?.cancel()
            // The new job replaces the cancelled one, so a later identical call sees this job as
            // the active load.
            loadJob = scope.launch(
                block = LoadAdTask(
                    this@BidResponseAdLoader,
                    processedBidResponseJson,
                    loadTimeoutListener,
                    loadStartTimestamp,
                    null,
                )
            )
        }
    }

    // Only the first enabled preprocessor is applied; without one the response is passed through.
    private suspend fun runPreprocessors(bidResponseJson: String): String? {
        // Example: with preprocessors [disabled A, enabled B, enabled C], only B runs.
        val preprocessor = preprocessors.firstOrNull { it.isEnabled() } ?: return bidResponseJson
        return preprocessor.process(bidResponseJson)
    }

    /**
     * Takes element 0 at each of two nested levels and yields null if either level is null.
     */
    private fun d.firstBid(): b? = this.b()
        ?.get(0)
        ?.b()
        ?.get(0)

    companion object {
        private const val TAG = "AdLoadImpl"
    }
}
