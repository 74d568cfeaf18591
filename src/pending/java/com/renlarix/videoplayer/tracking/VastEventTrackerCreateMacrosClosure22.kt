/*
 * Supplies the device IP, URI-encoded, for its macro; when deviceIp is null it returns "-1"
 * instead of encoding anything.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

internal object VastEventTrackerCreateMacrosClosure22 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return VideoPlayerSettings.deviceIp?.encodeUriComponent() ?: "-1"
    }

}
