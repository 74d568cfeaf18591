/*
 * Supplies the advertising id as it stands, without URI encoding, or "-1" when the settings hold
 * none.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure29 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return VideoPlayerSettings.advertisingId ?: "-1"
    }

}
