/*
 * Holds one optional preview image string, bound to the preview_clean key for both Gson and
 * LoganSquare.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import com.google.gson.annotations.SerializedName

@JsonObject
data class ModuleBannerPreview @JvmOverloads constructor(
    @field:SerializedName("preview_clean")
    @JsonField(name = ["preview_clean"])
    var previewClean: String? = null
)
