/*
 * Returns the fixed text "AdVerifications" for its macro and ignores the error argument.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure27 : (VastError?) -> String {
    override operator fun invoke(e: VastError?): String {
        return "AdVerifications"
    }

}
