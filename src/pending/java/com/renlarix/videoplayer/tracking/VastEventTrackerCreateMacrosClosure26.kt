/*
 * Turns the error's code into its macro text, giving "-1" when either the error or its code is
 * null.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object VastEventTrackerCreateMacrosClosure26 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return vastError?.errorCode?.toString() ?: "-1"
    }

}
