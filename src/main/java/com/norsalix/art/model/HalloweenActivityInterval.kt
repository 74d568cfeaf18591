package com.norsalix.art.model

import com.norsalix.art.utils.FirebaseRemoteConfigManager
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The Halloween promotion dates, read from the remote config key
 * "halloween_2022activities_enable" (a JSON object of yyyy-MM-dd dates; end dates count as the
 * whole day). A value that fails to parse means no interval is active.
 */
class HalloweenActivityInterval {
    companion object {
        private const val KEY = "halloween_2022activities_enable"

        @JvmStatic
        fun getDefaultHalloweenActivityIntervalJsonString(): String =
            "{\"iap_start\":\"2022-10-20\",\"iap_end\":\"2022-11-02\",\"color_task_start\":\"2022-10-20\",\"color_task_end\":\"2022-11-02\"}"

        /**
         * Malformed config JSON gives null, which makes both interval checks false and the display
         * string empty.
         */
        private fun config(): JSONObject? = try {
            JSONObject(FirebaseRemoteConfigManager.getInstance().getStringValue(KEY, getDefaultHalloweenActivityIntervalJsonString()))
        } catch (e: Exception) {
            null
        }

        /**
         * optString gives "" for a missing key, so a missing date means not in the interval.
         */
        private fun isNowBetween(start: String?, end: String?): Boolean {
            if (start.isNullOrEmpty() || end.isNullOrEmpty()) return false
            return try {
                // A new formatter per call, since SimpleDateFormat is not thread-safe; dates are
                // read as midnight in the device's default time zone.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val now = System.currentTimeMillis()
                // The end date counts in full: its midnight plus 86400000 ms (one day) is the
                // exclusive bound.
                now >= format.parse(start)!!.time && now < format.parse(end)!!.time + 86400000L
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic
        fun isInHalloweenIAPInterval(): Boolean =
            config()?.let { isNowBetween(it.optString("iap_start"), it.optString("iap_end")) } ?: false

        @JvmStatic
        fun isInHalloweenColorTaskInterval(): Boolean =
            config()?.let { isNowBetween(it.optString("color_task_start"), it.optString("color_task_end")) } ?: false

        /** The IAP dates for display, as "MM.dd-MM.dd"; empty when the config has none. */
        @JvmStatic
        fun getIapDateInterval(): String {
            val json = config() ?: return ""
            val start = json.optString("iap_start")
            val end = json.optString("iap_end")
            // Fewer than 10 characters cannot hold a full yyyy-MM-dd. substring(5) drops the year
            // and its dash, so the two dates give "MM.dd-MM.dd".
            if (start.length < 10 || end.length < 10) return ""
            return start.substring(5).replace('-', '.') + "-" + end.substring(5).replace('-', '.')
        }
    }
}
