/*
 * Builds a location macro: "-2" under limit tracking, otherwise the last known location, or "-1"
 * when none exists.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.device.getLastKnownLocationData
import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure32 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return when {
            VideoPlayerSettings.isLimitTrackingEnabled ->
                "-2"
            else -> {
                // This lookup runs only when limit tracking is off; latitude 12.5 and longitude
                // -3.25 give "12.5,-3.25".
                getLastKnownLocationData()?.let {
                    "${it.latitude},${it.longitude}"
                } ?: "-1"
            }
        }
    }

}
