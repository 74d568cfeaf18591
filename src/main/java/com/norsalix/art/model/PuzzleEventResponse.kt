package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getPuzzleEvent; like the other event replies, the payload arrives under the
 * key "event".
 */
@JsonObject
data class PuzzleEventResponse(
    @JsonField(name = ["event"])
    var puzzleEventInfo: PuzzleEventInfo? = null
)
