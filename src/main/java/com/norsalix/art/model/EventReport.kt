package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Body of CommonApi.postEventReport. ModuleEventTask sets the module and the ids of its pictures
 * shown, TaskEventTask the picture opened, its list and its flags; the fields of the other kind stay
 * null and are not written.
 */
@JsonObject
data class EventReport(
    @JsonField(name = ["moduleId"])
    var moduleId: String? = null,
    @JsonField(name = ["resIdList"])
    var resIdList: List<String>? = null,
    @JsonField(name = ["taskId"])
    var taskId: String? = null,
    @JsonField(name = ["taskListKey"])
    var taskListKey: String? = null,
    @JsonField(name = ["isLegacySource"])
    var isLegacySource: Boolean? = null,
    @JsonField(name = ["taskIndex"])
    var taskIndex: Int? = null,
    @JsonField(name = ["isResourceLoaded"])
    var isResourceLoaded: Boolean? = null,
)
