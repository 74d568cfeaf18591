/*
 * Supplies the applicable data regulations as text via enumCollectionToString, read from the
 * player settings on each call; the error is unused.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.enumCollectionToString

internal object VastEventTrackerCreateMacrosClosure44 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return VideoPlayerSettings.applicableDataRegulations.enumCollectionToString()
    }

}
