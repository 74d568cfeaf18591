/*
 * Reports the ID type as the value of IfaType.ANDROID_ID, fixed whatever the settings or the error
 * passed.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.rtb.IfaType
import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure30 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        // Always pass ANDROID_ID.
        return IfaType.ANDROID_ID.value
    }

}
