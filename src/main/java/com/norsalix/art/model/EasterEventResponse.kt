package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Data of CommonApi.getEasterEvent; no caller reads it yet.
 */
@JsonObject
class EasterEventResponse
