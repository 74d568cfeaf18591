package com.ixvonix.lib

import kotlin.random.Random

/**
 * Whether the "reduce ad competition" mode is on, as the remote config "reduce_ad_comp" turns it
 * on per device. randomSampleValue is this process's random bucket (0..9999) for configs that ask
 * for random sampling.
 */
object ReduceAdCompController {
    @JvmStatic
    var isEnabled = false

    @JvmStatic
    val randomSampleValue: Int by lazy { Random.nextInt(10000) }

    @JvmStatic
    fun enable() {
        isEnabled = true
    }

    @JvmStatic
    fun disable() {
        isEnabled = false
    }
}
