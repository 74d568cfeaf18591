package com.ixvonix.lib

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * Receives the locale country and marks the user as in the consent region when either it or the
 * network country [countryCode] is listed there.
 */
class CountrySubscriber(private val countryCode: String) : SingleObserver<String> {
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(country: String) {
        // A match on either country is enough to count the user as in the region.
        RegionChecker.inRegion = RegionChecker.regionCountries.contains(countryCode) ||
            RegionChecker.regionCountries.contains(country.uppercase(Locale.ROOT))
    }

    override fun onError(e: Throwable) {
        // On error inRegion keeps its previous value.
        ErrorReporter.report(e)
    }
}
