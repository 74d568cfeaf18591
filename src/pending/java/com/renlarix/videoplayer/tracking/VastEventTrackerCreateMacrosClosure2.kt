/*
 * Builds a macro value from the supported API frameworks: each framework's value becomes text, and
 * the resulting list is URI-encoded by encodeUriComponent, with the error ignored.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent

internal object VastEventTrackerCreateMacrosClosure2 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return VideoPlayerSettings.supportedApiFrameworks.map {
            it.value.toString()
        }.encodeUriComponent()
    }

}
