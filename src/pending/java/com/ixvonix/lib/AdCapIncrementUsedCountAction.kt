package com.ixvonix.lib

/** Stores the current time as a used ad under the request's key. */
class AdCapIncrementUsedCountAction(
    private val request: AdCapRequest,
) {
    suspend operator fun invoke() {
        // Wall-clock milliseconds, so device clock changes shift the recorded time.
        request.dao.recordHit(request.key, System.currentTimeMillis())
    }
}
