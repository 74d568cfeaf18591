/*
 * Returns the constant "-1" for its macro, independent of the error passed.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure28 : (VastError?) -> String {
    override operator fun invoke(e: VastError?): String {
        return "-1"
    }

}
