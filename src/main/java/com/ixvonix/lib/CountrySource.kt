package com.ixvonix.lib

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.util.Locale

/**
 * Emits the locale's country code, upper case; an empty string when there is none.
 */
class CountrySource : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val country = try {
            // Locale.ROOT keeps the case change free of the device language.
            Locale.getDefault().country.uppercase(Locale.ROOT)
        } catch (e: Exception) {
            ""
        }
        // Always succeeds; no error is emitted from here.
        emitter.onSuccess(country)
    }
}
