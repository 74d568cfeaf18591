/*
 * Holds one theme record read from JSON by LoganSquare; each property is bound to the key in its
 * annotation, which can differ from the property name (parent_key feeds moduleKey, banner_img
 * feeds bannerImg1).
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every property has a default, which gives the no-argument constructor the mapper uses; keys
 * absent from the JSON keep these values.
 */
@JsonObject
data class GifInfoTheme(
        @JsonField(name = ["id"])
        var id: String = "",

        @JsonField(name = ["title"])
        var title: String = "",

        @JsonField(name = ["brief"])
        var brief: String = "",

        @JsonField(name = ["description"])
        var description: String = "",

        @JsonField(name = ["parent_key"])
        var moduleKey: String? = null,

        @JsonField(name = ["ori_layout"])
        var oriLayout: Int = 0,

        @JsonField(name = ["banner_img"])
        var bannerImg1: String = "",

        @JsonField(name = ["banner_img2"])
        var bannerImg2: String = "",

        @JsonField(name = ["bg_color"])
        var bgColor: String = "",

        @JsonField(name = ["swap_url"])
        var swapUrl: String = "",

        @JsonField(name = ["adult"])
        var adult: Int = 0,

        @JsonField(name = ["theme_type"])
        var themeType: Int = 0
)
