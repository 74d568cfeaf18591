package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of the discover lists (CommonApi.getDiscoverLuckyFlopList / getDiscoverExhibitionList):
 * candidate pictures grouped by how closely they match the user's pictures.
 */
@JsonObject
data class DiscoverDataInfo(
    @JsonField(name = ["discover_img_list"])
    var discoverImgList: DiscoverImgList? = null
) {
    /**
     * A list is null when its key was absent or held a non-array value; an empty JSON array gives
     * an empty list.
     */
    @JsonObject
    data class DiscoverImgList(
        @JsonField(name = ["high_correlation"])
        var highCorrelation: List<PaintingTaskBrief>? = null,
        @JsonField(name = ["medium_correlation"])
        var mediumCorrelation: List<PaintingTaskBrief>? = null
    )
}
