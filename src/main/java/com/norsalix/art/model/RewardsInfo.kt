package com.norsalix.art.model

import com.ixvonix.lib.rz3

/**
 * Both counts default to zero when the key is absent.
 */
data class RewardsInfo(
    @rz3("hint")
    val hint: Int = 0,
    @rz3("adcard")
    val adcard: Int = 0
)
