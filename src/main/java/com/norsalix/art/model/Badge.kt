/*
 * Holds one badge's data for LoganSquare JSON mapping. Several JSON keys differ from the property
 * names: "desc" maps to description, "hit_reward" to hintRewardCount, and "res_key_list" to
 * taskIdList.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * The nullable numbers start at 0 rather than null, the lists start empty, and id starts as an
 * empty string.
 */
@JsonObject
data class Badge(@JsonField(name = ["id"])
                 var id: String = "",

                 @JsonField(name = ["name"])
                 var name: String? = null,

                 @JsonField(name = ["desc"])
                 var description: String? = null,

                 @JsonField(name = ["img"])
                 var img: String? = null,

                 @JsonField(name = ["img2"])
                 var img2: String? = null,

                 @JsonField(name = ["opened_at"])
                 var openedAt: Long? = 0,

                 @JsonField(name = ["hit_reward"])
                 var hintRewardCount: Int? = 0,

                 @JsonField(name = ["ad_reward"])
                 var adRewardCount: Int? = 0,

                 @JsonField(name = ["res_list"])
                 var resList: List<PaintingTaskBrief> = emptyList(),

                 @JsonField(name = ["res_key_list"])
                 var taskIdList: List<String> = emptyList()) {

}
