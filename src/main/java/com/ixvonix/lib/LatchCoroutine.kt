package com.ixvonix.lib

import android.content.Context
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

/**
 * Waits, at most ten seconds, for the country and puzzle-event fetches, then hands the country to
 * the event report and logs what arrived.
 */
class LatchCoroutine(
    private val latch: CountDownLatch,
    private val context: Context,
    private val countryCode: AtomicReference<String?>,
    private val puzzleEventContent: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // After ten seconds, await returns false without throwing, so the code below runs with
            // whatever has arrived, nulls included.
            latch.await(10, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            // An interrupted wait ends here without setting the country or logging.
            return
        }
        val country = countryCode.get()
        // A null or empty country leaves the report's country unchanged.
        if (!country.isNullOrEmpty()) {
            Analytics.eventReport.country = country
        }
        AppLog.log("PaintingApp", "country $country, puzzle event ${puzzleEventContent.get() != null}")
    }
}
