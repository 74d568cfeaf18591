/*
 * Returns the constant "1" for its macro, independent of any error passed.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure4 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return "1"
    }

}
