/*
 * Supplies the supported VAST versions as text, formatted by enumCollectionToString from the
 * player settings; there is no "-1" fallback, so an empty collection yields whatever that helper
 * returns.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.enumCollectionToString

internal object VastEventTrackerCreateMacrosClosure50 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return VideoPlayerSettings.supportedVastVersions.enumCollectionToString()
    }

}
