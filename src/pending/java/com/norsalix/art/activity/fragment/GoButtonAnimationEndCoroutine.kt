package com.norsalix.art.activity.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Plays the go button animation again after a fixed pause.
 */
class GoButtonAnimationEndCoroutine(private val host: EventFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Short pause before the go button animation plays again.
        delay(800L)
        host.playGoButtonAnimation()
    }
}
