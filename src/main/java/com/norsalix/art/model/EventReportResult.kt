package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Reply of CommonApi.postEventReport and the AuthApi posts; errorCode 0 means the server took it.
 */
@JsonObject
data class EventReportResult(
    @JsonField(name = ["errorCode"])
    var errorCode: Int = 0,
    @JsonField(name = ["errorMsg"])
    var errorMsg: String? = null,
)
