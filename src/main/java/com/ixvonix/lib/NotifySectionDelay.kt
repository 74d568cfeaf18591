/*
 * Waits 300 ms, then reports a successful result for the drawer's section to the callback, if one
 * is given.
 */
package com.ixvonix.lib

import kotlinx.coroutines.delay

internal suspend fun notifySectionAfterDelay(sectionCallback: PaintingRenderer.SectionCallback?, section: PaintingRenderer.SectionDrawer) {
    delay(300)
    sectionCallback?.onResult(true, section.section)
}
