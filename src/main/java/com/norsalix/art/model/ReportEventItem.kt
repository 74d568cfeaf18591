/*
 * Holds five Int counters that the mapper reads and writes under the short keys in each
 * annotation, all through Conv.
 */
package com.norsalix.art.model

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject

/**
 * Defaults on every parameter give the no-argument constructor that parse calls first.
 */
@JsonObject
data class ReportEventItem(
    @JsonField(name = ["v"], typeConverter = Conv::class)
    var view: Int = 0,
    @JsonField(name = ["c"], typeConverter = Conv::class)
    var click: Int = 0,
    @JsonField(name = ["s"], typeConverter = Conv::class)
    var show: Int = 0,
    @JsonField(name = ["f"], typeConverter = Conv::class)
    var finish: Int = 0,
    @JsonField(name = ["sh"], typeConverter = Conv::class)
    var share: Int = 0
)
