/*
 * Supplies its macro value as the text form of the supported click type's value from the player
 * settings, and ignores the error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.VideoPlayerSettings
import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure17 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return "${VideoPlayerSettings.supportedClickType.value}"
    }
}
