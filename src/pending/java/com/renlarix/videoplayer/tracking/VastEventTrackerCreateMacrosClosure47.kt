/*
 * Stamps its macro with an ISO 8601 timestamp from getIso8601Timestamp, URI-encoded; the timestamp
 * is fetched on each call rather than cached.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError
import com.renlarix.videoplayer.model.utils.encodeUriComponent
import com.renlarix.videoplayer.model.utils.getIso8601Timestamp

internal object VastEventTrackerCreateMacrosClosure47 : (VastError?) -> String {
    override operator fun invoke(vastError: VastError?): String {
        return getIso8601Timestamp().encodeUriComponent()
    }

}
