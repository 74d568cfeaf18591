package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject
import java.io.Serializable

/**
 * One entry of a list's "recent_list". Nothing reads its fields, so it keeps none.
 */
@JsonObject
class RecentTaskBrief : Serializable
