package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Body of CommonApi.postEventReport; no caller builds one yet.
 */
@JsonObject
class EventReport
