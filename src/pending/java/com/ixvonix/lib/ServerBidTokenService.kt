/*
 * Hands out bid token components, fetching from the API only when the cached token is empty,
 * unparseable or past its expiry; otherwise it rebuilds the response from cached fields. A mutex
 * serialises bidToken, so concurrent callers wait and then see the refreshed cache rather than
 * fetching in parallel. Each fetch logs a count event and a timer tagged success or failure. On
 * failure, the default empty components are both cached and returned.
 */
package com.ixvonix.lib

import androidx.annotation.VisibleForTesting
import com.moloco.sdk.internal.MolocoLogger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@VisibleForTesting
internal class ServerBidTokenService(
    private val api: BidTokenApi,
    private val cache: BidTokenParser,
    private val clock: TimeProvider
) : BidTokenService {

    private val logTag = "ServerBidTokenServiceImpl"

    /**
     * token and bidId hold the last fetched bidToken and publicKey; an empty token forces the next
     * call to fetch.
     */
    private var token = ""
    private var bidId = ""

    /**
     * Config cached from the last fetch; before any fetch it is the shared default.
     */
    private var sessionData = SharedDefaults.defaultConfig

    private val mutex = Mutex()

    override suspend fun bidToken(): BidTokenResponseComponents {
        return mutex.withLock {
            if (shouldRefreshServerBidToken()) {
                val timer = EventLogger.startTimer("bid_token_fetch_time")
                val response = api.fetchBidToken()
                val components = when (response) {
                    is InitResult.Failure -> {
                        EventLogger.logEvent(CountEvent("bid_token_fetch").apply {
                            put("result", "failure")
                            put("reason", response.error.errorType.toString())
                        })
                        timer.addAttribute("result", "failure")
                        timer.addAttribute("reason", response.error.errorType.toString())
                        EventLogger.endTimer(timer)
                        MolocoLogger.error(
                            logTag,
                            "bidtoken request failed: ${response.error.errorType}, details: ${response.error.message}"
                        )
                        // Failure yields the shared empty components, which are cached below just
                        // like a success.
                        SharedDefaults.emptyRequest
                    }
                    is InitResult.Success -> {
                        EventLogger.logEvent(CountEvent("bid_token_fetch").apply {
                            put("result", "success")
                        })
                        timer.addAttribute("result", "success")
                        EventLogger.endTimer(timer)
                        MolocoLogger.info(logTag, "bidtoken request success")
                        response.value
                    }
                }
                // Caching happens inside the lock, so the next caller's refresh check sees these
                // values.
                this@ServerBidTokenService.token = components.bidToken
                this@ServerBidTokenService.bidId = components.publicKey
                sessionData = components.bidTokenConfig
                components
            } else {
                MolocoLogger.info(logTag, "bidToken doesn't need refresh, returning cached")
                BidTokenResponseComponents(
                    bidToken = token,
                    publicKey = bidId,
                    bidTokenConfig = sessionData
                )
            }
        }
    }

    suspend fun shouldRefreshServerBidToken(): Boolean {
        if (token.isEmpty()) {
            MolocoLogger.info(logTag, "cached bidToken is empty, needs refresh")
            return true
        }
        // Evaluate whether the token is expired
        val result = cache.parseToken(token)

        // A token that can't be parsed is treated as expired rather than returned.
        if (result is InitResult.Failure) {
            MolocoLogger.info(logTag, "Failed to parse cached token for expiration, needs refresh")
            return true
        }

        when (result) {
            is InitResult.Success -> {
                val exp = result.value.value
                // The parsed expiry is in seconds and is compared in milliseconds: exp 1_700
                // becomes 1_700_000, and a clock reading equal to that already counts as expired.
                if (clock() >= TimeUnit.SECONDS.toMillis(exp)) {
                    MolocoLogger.info(logTag, "Bid token expired, needs refresh")
                    return true
                }
                MolocoLogger.info(logTag, "Bid token has not expired")
            }
            else -> Unit
        }

        MolocoLogger.info(logTag, "Bid token doesn't need refresh")
        return false
    }
}
