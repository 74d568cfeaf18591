package com.ixvonix.lib

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Looks up the user's country on a background thread: the network country first, the locale's
 * country as fallback. The result goes into [countryCode], then the latch is counted down.
 */
class CountryCodeFetchTask(
    private val countryCode: AtomicReference<String?>,
    private val context: Context,
    private val latch: CountDownLatch
) : Runnable {

    init {
        // Constructing the object starts the lookup; waiters only await the latch.
        Thread(this, "CountryCodeFetch").start()
    }

    override fun run() {
        try {
            // A telephony failure falls back to the locale instead of ending the lookup.
            var code = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkCountryIso ?: ""
            } catch (e: Exception) {
                ""
            }
            if (code.isEmpty()) {
                code = Locale.getDefault().country
            }
            // Locale.ROOT keeps the case change free of the device language: "us" becomes "US".
            countryCode.set(code.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            ErrorReporter.report(e)
        } finally {
            // In finally, so waiters are released even after an error, with countryCode left as it
            // was.
            latch.countDown()
        }
    }
}
