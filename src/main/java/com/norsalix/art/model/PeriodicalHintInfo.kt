/*
 * Only lastFillTime can be reassigned after construction.
 */
package com.norsalix.art.model

data class PeriodicalHintInfo(
    val enable: Boolean,
    val countPerTime: Int,
    var lastFillTime: Long
)
