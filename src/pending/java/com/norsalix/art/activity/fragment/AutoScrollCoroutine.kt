/*
 * Moves the host's recommend pager forward one page, with animation, each time it runs.
 */
package com.norsalix.art.activity.fragment

import kotlinx.coroutines.CoroutineScope

class AutoScrollCoroutine(private val host: EventFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Pre-increment, so a count of 3 becomes 4 and page 4 is shown.
        val nextPage = ++host.sessionCount
        host.recommendPager?.setCurrentItem(nextPage, true)
    }
}
