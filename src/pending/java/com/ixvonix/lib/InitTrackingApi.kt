/*
 * Reports the SDK's init outcome to a regional endpoint. It logs the result, maps the region to a
 * host fragment and builds a URL with the package name, the status and an optional error code. The
 * finished string is then passed to httpRequestClient.onValue. An unknown region skips the report,
 * and any exception is logged rather than thrown.
 */
package com.ixvonix.lib

import android.net.Uri
import com.moloco.sdk.internal.MolocoLogger

class InitTrackingApi (val packageName: String, val httpRequestClient: HttpRequestClient) : InitTrackingReporter {

    /**
     * The "{{region}}" placeholder is replaced with "us", "eu" or "asia" before the URL is parsed.
     */
    val BASE_URL = "https://noti-{{region}}.adsmoloco.com/molocosdk/init"

    companion object {
        private const val TAG = "InitTrackingApi"

        fun InitResult<Unit, Int>.logInitResult() {
            when (this) {
                is InitResult.Success -> {
                    MolocoLogger.debug(TAG, "Reporting InitTracking success")
                }
                is InitResult.Failure -> {
                    val code = this.code
                    MolocoLogger.debug(TAG, "Reporting InitTracking failure: $code")
                }
            }
        }
    }

    override fun reportInitTracking(
        result: InitResult<Unit, Int>,
        region: Region,
    ) {
        try {
            result.logInitResult()

            // AS and IN share the "asia" host; Unknown returns after the log line above, so no
            // request is made.
            val regionStr = when (region) {
                Region.NA -> "us"
                Region.EU -> "eu"
                Region.AS,
                Region.IN -> "asia"
                Region.Unknown -> return
            }

            val baseUri = Uri.parse(BASE_URL.replace("{{region}}", regionStr))
            val uriBuilder: Uri.Builder = baseUri.buildUpon()
                .appendQueryParameter("package_name", packageName)
                .appendQueryParameter("status", if (result is InitResult.Success) "true" else "false")

            val finalUri: Uri = when {
                // Example: a Failure with code 3 appends err_code=3, while a Failure with a null
                // code sends only status=false.
                result is InitResult.Failure && result.code != null -> uriBuilder.appendQueryParameter("err_code", result.code.toString()).build()
                else -> uriBuilder.build()
            }
            val uriStr = finalUri.toString()
            httpRequestClient.onValue(uriStr)
        } catch (e: Exception) {
            MolocoLogger.error(TAG, "invoke()", e)
        }
    }
}
