/*
 * Supplies the supported video containers, URI-encoded; when the encoding yields an empty string,
 * "-1" is returned instead, so this macro's result is never empty.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

internal object VastEventTrackerCreateMacrosClosure34 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        val str = VideoPlayerSettings.supportedVideoContainers.encodeUriComponent()
        return when {
            str.isNotEmpty() -> str
            else -> "-1"
        }
    }

}
