package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getHotWordsList; no caller reads it yet.
 */
@JsonObject
class HotWords
