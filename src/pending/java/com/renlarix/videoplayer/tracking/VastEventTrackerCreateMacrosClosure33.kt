/*
 * Maps the limit-tracking setting to a flag macro: "1" when isLimitTrackingEnabled is true, "0"
 * otherwise, ignoring the error.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure33 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return when {
            VideoPlayerSettings.isLimitTrackingEnabled -> "1"
            else -> "0"
        }
    }

}
